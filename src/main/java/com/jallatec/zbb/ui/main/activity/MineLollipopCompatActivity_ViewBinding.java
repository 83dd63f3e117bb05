/*
 * Binds the collapsing toolbar layout, toolbar, star-count text and star list of a
 * MineLollipopCompatActivity from a root view, and nulls all four fields in unbind. It uses the
 * window's decor view when no root is passed. The lookup order does not matter, since each view is
 * found independently by id.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class MineLollipopCompatActivity_ViewBinding implements Unbinder {
  private MineLollipopCompatActivity target;

  @UiThread
  public MineLollipopCompatActivity_ViewBinding(MineLollipopCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLollipopCompatActivity_ViewBinding(MineLollipopCompatActivity target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_mine_lollipop, "field 'toolbar'", Toolbar.class);
    // tvMineLollipopCount is written both from the intent extra and from each server result, so it
    // has to be bound before either of them runs.
    target.tvMineLollipopCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_lollipop_count, "field 'tvMineLollipopCount'", TextView.class);
    target.rvMineLollipop = Utils.findRequiredViewAsType(source, R.id.rv_mine_lollipop, "field 'rvMineLollipop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLollipopCompatActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.toolbar = null;
    target.tvMineLollipopCount = null;
    target.rvMineLollipop = null;
  }
}
