/*
 * Binds seven views of GoodsDetailActivity to its fields by resource id: the title, the banner,
 * the three text views, the image list and the buy button. Unlike the activity's other binders, it
 * installs no click listeners; the buy click is wired by the activity itself once the details
 * load. Fields are filled at construction and nulled in unbind, which can run only once.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.zhouwei.mzbanner.MZBannerView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With no source view given, lookups start from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, naming the field, instead of failing
    // later with a null.
    target.ztbDettailItle = Utils.findRequiredViewAsType(source, R.id.ztb_dettail_itle, "field 'ztbDettailItle'", ZbbTitleBar.class);
    target.brMianBanner = Utils.findRequiredViewAsType(source, R.id.br_mian_banner, "field 'brMianBanner'", MZBannerView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goodsDesc'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", NoScrollRecycleView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, the activity's view fields are null, so any callback arriving after this must
    // not touch them.
    target.ztbDettailItle = null;
    target.brMianBanner = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsDesc = null;
    target.rvImg = null;
    target.buy = null;
  }
}
