/*
 * Binds ZbbMainCompatActivity's pager and bottom bar fields to views found by id under a source
 * view, and clears both fields on unbind.
 */
package com.jallatec.zbb.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.lazy.LazyViewPager;
import com.jallatec.zbb.title.ZbbMainBottomView;

public class ZbbMainCompatActivity_ViewBinding implements Unbinder {
  private ZbbMainCompatActivity target;

  @UiThread
  public ZbbMainCompatActivity_ViewBinding(ZbbMainCompatActivity target) {
    // Uses the activity window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbMainCompatActivity_ViewBinding(ZbbMainCompatActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, with the quoted field description in the error.
    target.zbtMainViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'zbtMainViewPager'", LazyViewPager.class);
    target.zmbvMainBottomView = Utils.findRequiredViewAsType(source, R.id.zmbv_main_bottom_view, "field 'zmbvMainBottomView'", ZbbMainBottomView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbbMainCompatActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zbtMainViewPager = null;
    target.zmbvMainBottomView = null;
  }
}
