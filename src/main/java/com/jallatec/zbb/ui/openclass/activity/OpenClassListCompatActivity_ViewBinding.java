/*
 * Butter Knife view binding for the open-class list activity. It looks up the title bar and the
 * recycler view under a root view and stores them in the activity's fields. unbind clears those
 * fields and may be called only once.
 */
package com.jallatec.zbb.ui.openclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class OpenClassListCompatActivity_ViewBinding implements Unbinder {
  private OpenClassListCompatActivity target;

  @UiThread
  public OpenClassListCompatActivity_ViewBinding(OpenClassListCompatActivity target) {
    // Uses the window's decor view as the root, so both ids must be found in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenClassListCompatActivity_ViewBinding(OpenClassListCompatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class. The quoted field name is used only in that error message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvOpenClass = Utils.findRequiredViewAsType(source, R.id.rv_open_class, "field 'rvOpenClass'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenClassListCompatActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rvOpenClass = null;
  }
}
