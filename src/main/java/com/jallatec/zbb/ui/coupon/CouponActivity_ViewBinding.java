/*
 * Binds CouponActivity's title bar and coupon RecyclerView fields by view id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view. unbind works
 * once: it nulls target, so a second call throws IllegalStateException.
 */
package com.jallatec.zbb.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name in its message if the id is missing or the view is of
    // another type.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'rvCouponList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rvCouponList = null;
  }
}
