/*
 * Connects ShangKeActivity's title bar and button fields to views in a source view; the
 * one-argument constructor searches the window's decor view. No listeners are attached here, so
 * unbind only nulls the two fields and throws if it is called a second time.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ShangKeActivity_ViewBinding implements Unbinder {
  private ShangKeActivity target;

  @UiThread
  public ShangKeActivity_ViewBinding(ShangKeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangKeActivity_ViewBinding(ShangKeActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.goBaoming = Utils.findRequiredViewAsType(source, R.id.go_baoming, "field 'goBaoming'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangKeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.goBaoming = null;
  }
}
