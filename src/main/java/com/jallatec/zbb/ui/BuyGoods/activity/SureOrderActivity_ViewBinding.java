/*
 * Connects SureOrderActivity's fields to views found by id and routes clicks on three views (the
 * no-address row, the address card and the buy button) to its onViewClicked through
 * DebouncingOnClickListener wrappers. Those three views are also stored here, because unbind must
 * later remove their listeners. unbind nulls every bound field and may run only once.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.NoScrollRecycleView;

public class SureOrderActivity_ViewBinding implements Unbinder {
  private SureOrderActivity target;

  private View view7f0802ac;

  private View view7f0800ff;

  private View view7f08036a;

  @UiThread
  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    // Looks views up from the activity's whole window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureOrderActivity_ViewBinding(final SureOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ztbDettailItle = Utils.findRequiredViewAsType(source, R.id.ztb_dettail_itle, "field 'ztbDettailItle'", ZbbTitleBar.class);
    // The lookup and the type cast are split for clickable views so that the raw view can be kept
    // for the listener. A missing view or a wrong type makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.rl_no_address, "field 'rlNoAddress' and method 'onViewClicked'");
    target.rlNoAddress = Utils.castView(view, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
    // Kept so that unbind can detach this view's listener.
    view7f0802ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noAddress and rlNoAddress are separate ids. Only rlNoAddress gets a click listener.
    target.noAddress = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'noAddress'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.has_address, "field 'hasAddress' and method 'onViewClicked'");
    target.hasAddress = Utils.castView(view, R.id.has_address, "field 'hasAddress'", RelativeLayout.class);
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsIntro = Utils.findRequiredViewAsType(source, R.id.goods_intro, "field 'goodsIntro'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.rvNorms = Utils.findRequiredViewAsType(source, R.id.rv_norms, "field 'rvNorms'", NoScrollRecycleView.class);
    view = Utils.findRequiredView(source, R.id.sure_buy, "field 'sureBuy' and method 'onViewClicked'");
    target.sureBuy = Utils.castView(view, R.id.sure_buy, "field 'sureBuy'", TextView.class);
    // The buy button's view, kept for unbind like the other two clickable views.
    view7f08036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGuige is bound last, in line with its declaration at the end of the activity.
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SureOrderActivity target = this.target;
    // A second unbind call finds target already nulled and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbDettailItle = null;
    target.rlNoAddress = null;
    target.noAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.hasAddress = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsIntro = null;
    target.goodsPrice = null;
    target.rvNorms = null;
    target.sureBuy = null;
    target.tvGuige = null;

    // Each listener captures the final target, so removing the listeners drops those references to
    // the activity.
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f08036a.setOnClickListener(null);
    view7f08036a = null;
  }
}
