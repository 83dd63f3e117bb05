/*
 * Binds the view fields of ShoppingCarActivity and routes clicks on tv_to_pay to its onViewClicked
 * method; unbind clears the fields and removes that click listener. As with the order details
 * binding, the constructors are marked for the UI thread, every view is required, and unbind may
 * be called only once.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  /**
   * Kept so unbind can take off the listener installed on the pay button.
   */
  private View toPayView;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.llShopCarEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_car_empty, "field 'llShopCarEmpty'", LinearLayout.class);
    target.rvShopCarList = Utils.findRequiredViewAsType(source, R.id.rv_shop_car_list, "field 'rvShopCarList'", RecyclerView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvCouponText = Utils.findRequiredViewAsType(source, R.id.tv_coupon_text, "field 'tvCouponText'", TextView.class);
    target.tvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tvPayNum'", TextView.class);
    target.tvPayCoupon = Utils.findRequiredViewAsType(source, R.id.tv_pay_coupon, "field 'tvPayCoupon'", TextView.class);
    View view;
    // The view is looked up once as a plain View so the same reference can be cast into the field,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    toPayView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rlShopCarNotEmpty = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_not_empty, "field 'rlShopCarNotEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // Fails on a second call, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.llShopCarEmpty = null;
    target.rvShopCarList = null;
    target.tvCourseCount = null;
    target.tvCouponText = null;
    target.tvPayNum = null;
    target.tvPayCoupon = null;
    target.tvToPay = null;
    target.rlShopCarNotEmpty = null;

    // Removing the listener drops the button's hold on the anonymous listener, which in turn
    // refers to the activity.
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
