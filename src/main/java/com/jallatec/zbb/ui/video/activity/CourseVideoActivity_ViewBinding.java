/*
 * Binds the activity's player and title bar fields to views looked up by id, and clears them again
 * in unbind. The one-argument constructor searches from the window's decor view. unbind may run
 * only once; a second call throws.
 */
package com.jallatec.zbb.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class CourseVideoActivity_ViewBinding implements Unbinder {
  private CourseVideoActivity target;

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.jsCourseVideo = Utils.findRequiredViewAsType(source, R.id.js_course_video, "field 'jsCourseVideo'", JzvdStd.class);
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jsCourseVideo = null;
    target.ztbTitle = null;
  }
}
