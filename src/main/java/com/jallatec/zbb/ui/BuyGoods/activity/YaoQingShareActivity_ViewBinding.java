/*
 * Binds the share activity's title bar, banner, image and three clickable rows to its fields, then
 * undoes all of it in unbind. The one-argument constructor searches the window's decor view. The
 * two-argument constructor can search any root view. All three rows send clicks to the same
 * onViewClicked method and pass the clicked view. The clickable rows are also kept in fields here
 * so that unbind can detach their listeners. unbind can succeed only once, because it clears
 * target and a second call throws.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.zhouwei.mzbanner.MZBannerView;

public class YaoQingShareActivity_ViewBinding implements Unbinder {
  private YaoQingShareActivity target;
  
  /**
   * Each of these three fields keeps one clickable row so that unbind can remove its listener
   * later.
   */
  private View view2131231224;
  
  private View view2131231249;
  
  private View view2131231197;
  
  @UiThread
  public YaoQingShareActivity_ViewBinding(YaoQingShareActivity activity) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this binding is created.
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public YaoQingShareActivity_ViewBinding(final YaoQingShareActivity target, View source) {
    this.target = target;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.brMianBanner = Utils.findRequiredViewAsType(source, R.id.br_mian_banner, "field 'brMianBanner'", MZBannerView.class);
    // A required lookup fails when the id is not found under source, and its error names the field
    // and method given in this description.
    View view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onViewClicked'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    this.view2131231224 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. The handler receives the clicked view, so onViewClicked can tell the three rows
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
    target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    this.view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_bendi, "field 'llBendi' and method 'onViewClicked'");
    target.llBendi = Utils.castView(view, R.id.ll_bendi, "field 'llBendi'", LinearLayout.class);
    this.view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    YaoQingShareActivity yaoQingShareActivity = this.target;
    // A null target means unbind has already run, so the field clearing is skipped and the call
    // throws.
    if (yaoQingShareActivity != null) {
      this.target = null;
      yaoQingShareActivity.ztbTitle = null;
      yaoQingShareActivity.brMianBanner = null;
      yaoQingShareActivity.llPyq = null;
      yaoQingShareActivity.llWeixin = null;
      yaoQingShareActivity.llBendi = null;
      yaoQingShareActivity.shareImg = null;
      // The anonymous listeners hold a reference to target, so they are removed here to stop the
      // views from keeping the activity alive.
      this.view2131231224.setOnClickListener(null);
      this.view2131231224 = null;
      this.view2131231249.setOnClickListener(null);
      this.view2131231249 = null;
      this.view2131231197.setOnClickListener(null);
      this.view2131231197 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
