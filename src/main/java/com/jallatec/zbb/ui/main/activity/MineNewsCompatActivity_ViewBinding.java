/*
 * Links MineNewsCompatActivity's title bar and message list to their layout views on construction
 * and drops those references in unbind. Lookups go through a root view, which by default is the
 * activity window's decor view.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class MineNewsCompatActivity_ViewBinding implements Unbinder {
  private MineNewsCompatActivity target;

  @UiThread
  public MineNewsCompatActivity_ViewBinding(MineNewsCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNewsCompatActivity_ViewBinding(MineNewsCompatActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a ZbbTitleBar.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvMineNotify = Utils.findRequiredViewAsType(source, R.id.rv_mine_notify, "field 'rvMineNotify'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNewsCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call throws.
    this.target = null;

    target.ztbTitle = null;
    target.rvMineNotify = null;
  }
}
