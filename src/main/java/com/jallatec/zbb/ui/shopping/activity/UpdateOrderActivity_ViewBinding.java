/*
 * Binds the views and click handling declared by annotations in UpdateOrderActivity. The
 * constructor looks up each view by id, casts it to the field's type and assigns it to the
 * activity. Every clickable view forwards to the activity's single onViewClicked. unbind reverses
 * all of this once, clearing the fields and detaching the listeners. The activity must not touch
 * its bound views before construction or after unbind.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.shopping.widget.OrderAdressView;

public class UpdateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private UpdateOrderActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View oavOrderAddressClickView;
  private View rvWxPayClickView;
  private View rvZfbPayClickView;
  private View tvToPayOrderClickView;
  private View tvCouponTextClickView;
  private View tvQuestRetryClickView;

  @UiThread
  public UpdateOrderActivity_ViewBinding(UpdateOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrderActivity_ViewBinding(final UpdateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    view = Utils.findRequiredView(source, R.id.oav_order_address, "field 'oavOrderAddress' and method 'onViewClicked'");
    target.oavOrderAddress = Utils.castView(view, R.id.oav_order_address, "field 'oavOrderAddress'", OrderAdressView.class);
    oavOrderAddressClickView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    // This keeps a double tap on the pay button from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvShopCarList = Utils.findRequiredViewAsType(source, R.id.rv_shop_car_list, "field 'rvShopCarList'", RecyclerView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvPayPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_price_count, "field 'tvPayPriceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_wx_pay, "field 'rvWxPay' and method 'onViewClicked'");
    target.rvWxPay = Utils.castView(view, R.id.rv_wx_pay, "field 'rvWxPay'", RelativeLayout.class);
    rvWxPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_zfb_pay, "field 'rvZfbPay' and method 'onViewClicked'");
    target.rvZfbPay = Utils.castView(view, R.id.rv_zfb_pay, "field 'rvZfbPay'", RelativeLayout.class);
    rvZfbPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWxPaySelecte = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay_selecte, "field 'ivWxPaySelecte'", ImageView.class);
    target.ivZfbPaySelecte = Utils.findRequiredViewAsType(source, R.id.iv_zfb_pay_selecte, "field 'ivZfbPaySelecte'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay_order, "field 'tvToPayOrder' and method 'onViewClicked'");
    target.tvToPayOrder = Utils.castView(view, R.id.tv_to_pay_order, "field 'tvToPayOrder'", TextView.class);
    tvToPayOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_text, "field 'tvCouponText' and method 'onViewClicked'");
    target.tvCouponText = Utils.castView(view, R.id.tv_coupon_text, "field 'tvCouponText'", TextView.class);
    tvCouponTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvLastPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_price, "field 'tvLastPayPrice'", TextView.class);
    target.rlCouponView = Utils.findRequiredViewAsType(source, R.id.rl_coupon_view, "field 'rlCouponView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quest_retry, "field 'tvQuestRetry' and method 'onViewClicked'");
    target.tvQuestRetry = Utils.castView(view, R.id.tv_quest_retry, "field 'tvQuestRetry'", TextView.class);
    tvQuestRetryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llQueryError = Utils.findRequiredViewAsType(source, R.id.ll_query_error, "field 'llQueryError'", LinearLayout.class);
    target.svPayList = Utils.findRequiredViewAsType(source, R.id.sv_pay_list, "field 'svPayList'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateOrderActivity target = this.target;
    // Unbinding twice is treated as a programming error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.oavOrderAddress = null;
    target.rvShopCarList = null;
    target.tvCourseCount = null;
    target.tvPayPriceCount = null;
    target.rvWxPay = null;
    target.rvZfbPay = null;
    target.ivWxPaySelecte = null;
    target.ivZfbPaySelecte = null;
    target.tvToPayOrder = null;
    target.tvCouponText = null;
    target.tvCouponPrice = null;
    target.tvLastPayPrice = null;
    target.rlCouponView = null;
    target.tvQuestRetry = null;
    target.llQueryError = null;
    target.svPayList = null;

    // Clearing each listener breaks the reference from the view back to the activity held by the
    // anonymous class. Nulling the field then releases the view itself.
    oavOrderAddressClickView.setOnClickListener(null);
    oavOrderAddressClickView = null;
    rvWxPayClickView.setOnClickListener(null);
    rvWxPayClickView = null;
    rvZfbPayClickView.setOnClickListener(null);
    rvZfbPayClickView = null;
    tvToPayOrderClickView.setOnClickListener(null);
    tvToPayOrderClickView = null;
    tvCouponTextClickView.setOnClickListener(null);
    tvCouponTextClickView = null;
    tvQuestRetryClickView.setOnClickListener(null);
    tvQuestRetryClickView = null;
  }
}
