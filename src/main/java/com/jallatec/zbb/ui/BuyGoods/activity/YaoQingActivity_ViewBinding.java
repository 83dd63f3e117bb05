/*
 * Connects YaoQingActivity's annotated view fields to views found under a root view, and its two
 * clickable views to onViewClicked. The constructor looks up each id, casts it to the field's
 * declared type and assigns it; the views with ids rule and rl_yaoing are also kept in fields so
 * their listeners can be removed later. unbind undoes all of this, and it can succeed only once
 * per binding.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YaoQingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private YaoQingActivity target;

  /**
   * Holds the view with id rule so unbind can remove its click listener.
   */
  private View view2131231446;

  /**
   * Holds the view with id rl_yaoing so unbind can remove its click listener.
   */
  private View view2131231440;

  @UiThread
  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // another type.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    view = Utils.findRequiredView(source, R.id.rule, "field 'rule' and method 'onViewClicked'");
    target.rule = Utils.castView(view, R.id.rule, "field 'rule'", RelativeLayout.class);
    view2131231446 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLingNum = Utils.findRequiredViewAsType(source, R.id.tv_ling_num, "field 'tvLingNum'", TextView.class);
    target.tvUploadNum = Utils.findRequiredViewAsType(source, R.id.tv_upload_num, "field 'tvUploadNum'", TextView.class);
    target.hasPeopleNum = Utils.findRequiredViewAsType(source, R.id.has_people_num, "field 'hasPeopleNum'", TextView.class);
    target.hasBangbangNum = Utils.findRequiredViewAsType(source, R.id.has_bangbang_num, "field 'hasBangbangNum'", TextView.class);
    target.noList = Utils.findRequiredViewAsType(source, R.id.no_list, "field 'noList'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", NoScrollRecycleView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_yaoing, "field 'rlYaoing' and method 'onViewClicked'");
    target.rlYaoing = Utils.castView(view, R.id.rl_yaoing, "field 'rlYaoing'", RelativeLayout.class);
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.header = null;
    target.rule = null;
    target.tvLingNum = null;
    target.tvUploadNum = null;
    target.hasPeopleNum = null;
    target.hasBangbangNum = null;
    target.noList = null;
    target.rvList = null;
    target.scroll = null;
    target.refreshLayout = null;
    target.rlYaoing = null;
    target.rlBottom = null;

    // Removing the listeners leaves the views with no reference back to the activity through the
    // anonymous click handlers.
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
  }
}
