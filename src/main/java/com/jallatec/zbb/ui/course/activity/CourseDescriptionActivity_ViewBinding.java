/*
 * Binds the title bar, web view and WeChat button fields of the course description activity to
 * views found by id, and clears them in unbind. The one-argument constructor searches from the
 * window's decor view, and unbind throws if the binding was already released.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class CourseDescriptionActivity_ViewBinding implements Unbinder {
  private CourseDescriptionActivity target;

  @UiThread
  public CourseDescriptionActivity_ViewBinding(CourseDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDescriptionActivity_ViewBinding(CourseDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // class.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'webView'", WebView.class);
    target.tvToWexinCourse = Utils.findRequiredViewAsType(source, R.id.tv_to_wexin_course, "field 'tvToWexinCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.webView = null;
    target.tvToWexinCourse = null;
  }
}
