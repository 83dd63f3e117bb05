/*
 * Binds and releases MineStarCompatActivity's five views. The constructor looks each view up by id
 * under the given root, checks its type and assigns it to the activity's field, and unbind sets
 * every field back to null. Because the target reference is dropped on the first unbind, the
 * bindings can be released once.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class MineStarCompatActivity_ViewBinding implements Unbinder {
  private MineStarCompatActivity target;

  @UiThread
  public MineStarCompatActivity_ViewBinding(MineStarCompatActivity target) {
    // Without an explicit root the decor view is searched, so the content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineStarCompatActivity_ViewBinding(MineStarCompatActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw rather than leave the field
    // null.
    target.ablMineStar = Utils.findRequiredViewAsType(source, R.id.abl_mine_star, "field 'ablMineStar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_mine_star, "field 'toolbar'", Toolbar.class);
    target.rvMineStar = Utils.findRequiredViewAsType(source, R.id.rv_mine_star, "field 'rvMineStar'", RecyclerView.class);
    target.tvMineStarCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_star_count, "field 'tvMineStarCount'", TextView.class);
    target.tvMineStarTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_star_total, "field 'tvMineStarTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineStarCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ablMineStar = null;
    target.toolbar = null;
    target.rvMineStar = null;
    target.tvMineStarCount = null;
    target.tvMineStarTotal = null;
  }
}
