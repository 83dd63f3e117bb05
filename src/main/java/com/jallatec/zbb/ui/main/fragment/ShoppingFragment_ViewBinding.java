/*
 * Connects ShoppingFragment's annotated fields and click handlers to its inflated layout, and
 * unbind undoes that. The constructor finds each required view by id and casts it to the field's
 * type. The three buttons and the root view get debouncing click listeners: the buttons forward to
 * onViewClicked(View), the root to onViewClicked(). Views that carry listeners are also kept in
 * fields so unbind can clear their listeners. unbind may run only once, and a second call throws.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  private View checkMingxiView;

  private View shoppingRuleView;

  private View yaoqingView;

  /**
   * The root view passed in, held so unbind can clear the listener set on it.
   */
  private View source;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
    // description string names the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.tvNumberOfBangBang = Utils.findRequiredViewAsType(source, R.id.tv_number_of_bang_bang, "field 'tvNumberOfBangBang'", TextView.class);
    // Found and cast in two steps because the same view is needed both as the field value and as
    // the listener target.
    view = Utils.findRequiredView(source, R.id.check_mingxi, "field 'checkMingxi' and method 'onViewClicked'");
    target.checkMingxi = Utils.castView(view, R.id.check_mingxi, "field 'checkMingxi'", TextView.class);
    checkMingxiView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onViewClicked'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", ImageView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_rule, "field 'shoppingRule' and method 'onViewClicked'");
    target.shoppingRule = Utils.castView(view, R.id.shopping_rule, "field 'shoppingRule'", TextView.class);
    shoppingRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMission = Utils.findRequiredViewAsType(source, R.id.rv_mission, "field 'rvMission'", NoScrollRecycleView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", NoScrollRecycleView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbMineTitle.class);
    // The root gets a listener too, for the no-argument @OnClick method.
    view = source;
    this.source = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvNumberOfBangBang = null;
    target.checkMingxi = null;
    target.yaoqing = null;
    target.shoppingRule = null;
    target.rvMission = null;
    target.rvGoods = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.zmtMineTitle = null;

    // Listeners hold the fragment, so they are removed along with the view references.
    checkMingxiView.setOnClickListener(null);
    checkMingxiView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    shoppingRuleView.setOnClickListener(null);
    shoppingRuleView = null;
    source.setOnClickListener(null);
    source = null;
  }
}
