/*
 * Binds each view field of MineOrderDetailsActivity to its view in the layout and clears those
 * fields again on unbind. The one-argument constructor searches the activity's window decor view,
 * the two-argument one searches whatever source view is given; both are marked for the UI thread
 * and must run before the activity touches its fields. After unbind the same binding cannot be
 * unbound again.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class MineOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private MineOrderDetailsActivity target;

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderDetailsActivity_ViewBinding(MineOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // requested class; the quoted field name goes into that error message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvOrderPayNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_num, "field 'tvOrderPayNum'", TextView.class);
    target.tvOrderPayDate = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_date, "field 'tvOrderPayDate'", TextView.class);
    target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
    target.tvOrderRealPay = Utils.findRequiredViewAsType(source, R.id.tv_order_real_pay, "field 'tvOrderRealPay'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.tvOrderGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'", TextView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.tvOrderCounpon = Utils.findRequiredViewAsType(source, R.id.tv_order_counpon, "field 'tvOrderCounpon'", TextView.class);
    target.tvOrderCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_price, "field 'tvOrderCouponPrice'", TextView.class);
    target.rlCouponArea = Utils.findRequiredViewAsType(source, R.id.rl_coupon_area, "field 'rlCouponArea'", RelativeLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvUserAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_and_phone, "field 'tvUserAndPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.ivGoodsSending = Utils.findRequiredViewAsType(source, R.id.iv_goods_sending, "field 'ivGoodsSending'", ImageView.class);
    target.tvOrderLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_logistics_num, "field 'tvOrderLogisticsNum'", TextView.class);
    target.tvOrderCopyLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_copy_logistics, "field 'tvOrderCopyLogistics'", TextView.class);
    target.rlGoodsSended = Utils.findRequiredViewAsType(source, R.id.rl_goods_sended, "field 'rlGoodsSended'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderDetailsActivity target = this.target;
    // A second call finds target already null and fails at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every view field means the activity keeps no references to its views after
    // unbinding.
    target.ztbTitle = null;
    target.tvOrderPayNum = null;
    target.tvOrderPayDate = null;
    target.tvOrderPayMethod = null;
    target.tvOrderRealPay = null;
    target.rvOrderList = null;
    target.tvOrderGoodsCount = null;
    target.tvOrderGoodsMoney = null;
    target.tvOrderCounpon = null;
    target.tvOrderCouponPrice = null;
    target.rlCouponArea = null;
    target.tvOrderStatus = null;
    target.tvUserAndPhone = null;
    target.tvUserAddress = null;
    target.ivGoodsSending = null;
    target.tvOrderLogisticsNum = null;
    target.tvOrderCopyLogistics = null;
    target.rlGoodsSended = null;
  }
}
