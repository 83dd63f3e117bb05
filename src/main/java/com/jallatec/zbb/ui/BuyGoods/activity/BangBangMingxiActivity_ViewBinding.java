/*
 * Binds five views of a BangBangMingxiActivity (two text views, a tab layout, a NoScrollViewPager
 * and the back title) to its fields by resource id, and nulls those fields again in unbind.
 * Construction fills the fields and unbind clears them, so the activity may only touch these
 * fields between the two calls.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbBackTitle;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class BangBangMingxiActivity_ViewBinding implements Unbinder {
  private BangBangMingxiActivity target;

  @UiThread
  public BangBangMingxiActivity_ViewBinding(BangBangMingxiActivity target) {
    // With no source view given, the search starts from the window's decor view, so every id must
    // exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangBangMingxiActivity_ViewBinding(BangBangMingxiActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, so a layout
    // mismatch shows up when binding rather than later.
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.tvLeiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tvLeiji'", TextView.class);
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", TabLayout.class);
    target.vpMinxiCourse = Utils.findRequiredViewAsType(source, R.id.vp_minxi_course, "field 'vpMinxiCourse'", NoScrollViewPager.class);
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbBackTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BangBangMingxiActivity target = this.target;
    // Unbinding is allowed once; because target is nulled next, a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShengyu = null;
    target.tvLeiji = null;
    target.tlStudy = null;
    target.vpMinxiCourse = null;
    target.ztbTitle = null;
  }
}
