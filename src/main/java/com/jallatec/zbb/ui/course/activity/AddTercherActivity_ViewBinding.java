/*
 * Binds AddTercherActivity's annotated views and its one click handler, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * one looks up each required view by ID, failing if it is missing or of the wrong type. It then
 * wires a debouncing click listener on the GIF image to onViewClicked.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class AddTercherActivity_ViewBinding implements Unbinder {
  private AddTercherActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131231063;

  @UiThread
  public AddTercherActivity_ViewBinding(AddTercherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTercherActivity_ViewBinding(final AddTercherActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.weixinId = Utils.findRequiredViewAsType(source, R.id.weixin_id, "field 'weixinId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onViewClicked'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivAddGif = Utils.findRequiredViewAsType(source, R.id.iv_add_gif, "field 'ivAddGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTercherActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.teacherName = null;
    target.weixinId = null;
    target.ivGif = null;
    target.ivAddGif = null;

    // Removing the listener drops the view's hold on the listener, which holds the activity.
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
