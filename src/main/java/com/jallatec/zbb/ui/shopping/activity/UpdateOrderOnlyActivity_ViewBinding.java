/*
 * Connects UpdateOrderOnlyActivity's annotated fields to views found under a root view and routes
 * the six clickable ones to onViewClicked. Each clickable view is kept in its own field so unbind
 * can remove its listener later. unbind then clears the target and every field, and a second call
 * throws.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class UpdateOrderOnlyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private UpdateOrderOnlyActivity target;

  /**
   * These six fields keep the views that were given click listeners, in the order they are bound,
   * so unbind can reach them again.
   */
  private View view2131231307;

  private View view2131231694;

  private View view2131231487;

  private View view2131231488;

  private View view2131231954;

  private View view2131231900;

  @UiThread
  public UpdateOrderOnlyActivity_ViewBinding(UpdateOrderOnlyActivity target) {
    // Uses the window's decor view as root, so every id is looked up in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateOrderOnlyActivity_ViewBinding(final UpdateOrderOnlyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, and the quoted text
    // names the field in that message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.oav_order_address, "field 'oavOrderAddress' and method 'onViewClicked'");
    target.oavOrderAddress = Utils.castView(view, R.id.oav_order_address, "field 'oavOrderAddress'", OrderAdressView.class);
    view2131231307 = view;
    // The debouncing listener ignores further clicks until it is enabled again on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view, so onViewClicked tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'tvPackagePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_text, "field 'tvCouponText' and method 'onViewClicked'");
    target.tvCouponText = Utils.castView(view, R.id.tv_coupon_text, "field 'tvCouponText'", TextView.class);
    view2131231694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvLastPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_last_pay_price, "field 'tvLastPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_wx_pay, "field 'rvWxPay' and method 'onViewClicked'");
    target.rvWxPay = Utils.castView(view, R.id.rv_wx_pay, "field 'rvWxPay'", RelativeLayout.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_zfb_pay, "field 'rvZfbPay' and method 'onViewClicked'");
    target.rvZfbPay = Utils.castView(view, R.id.rv_zfb_pay, "field 'rvZfbPay'", RelativeLayout.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWxPaySelecte = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay_selecte, "field 'ivWxPaySelecte'", ImageView.class);
    target.ivZfbPaySelecte = Utils.findRequiredViewAsType(source, R.id.iv_zfb_pay_selecte, "field 'ivZfbPaySelecte'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_pay_order, "field 'tvToPayOrder' and method 'onViewClicked'");
    target.tvToPayOrder = Utils.castView(view, R.id.tv_to_pay_order, "field 'tvToPayOrder'", TextView.class);
    view2131231954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCouponView = Utils.findRequiredViewAsType(source, R.id.rl_coupon_view, "field 'rlCouponView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quest_retry, "field 'tvQuestRetry' and method 'onViewClicked'");
    target.tvQuestRetry = Utils.castView(view, R.id.tv_quest_retry, "field 'tvQuestRetry'", TextView.class);
    view2131231900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQueryError = Utils.findRequiredViewAsType(source, R.id.ll_query_error, "field 'llQueryError'", LinearLayout.class);
    target.svPayList = Utils.findRequiredViewAsType(source, R.id.sv_pay_list, "field 'svPayList'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled first, so a second unbind finds null and throws.
    UpdateOrderOnlyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references.
    target.ztbTitle = null;
    target.oavOrderAddress = null;
    target.tvCourseName = null;
    target.tvPackageName = null;
    target.tvPackagePrice = null;
    target.tvCouponText = null;
    target.tvCouponPrice = null;
    target.tvLastPayPrice = null;
    target.rvWxPay = null;
    target.rvZfbPay = null;
    target.ivWxPaySelecte = null;
    target.ivZfbPaySelecte = null;
    target.tvToPayOrder = null;
    target.rlCouponView = null;
    target.tvQuestRetry = null;
    target.llQueryError = null;
    target.svPayList = null;

    // Listeners are detached so the views no longer call back into the activity.
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231954.setOnClickListener(null);
    view2131231954 = null;
    view2131231900.setOnClickListener(null);
    view2131231900 = null;
  }
}
