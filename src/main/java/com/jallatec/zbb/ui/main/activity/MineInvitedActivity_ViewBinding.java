/*
 * Binds three views of a MineInvitedActivity from a root view: the title bar, the invited list and
 * the invited-count text. The root defaults to the window's decor view, and unbind nulls the same
 * three fields. The constructor must run after the layout is inflated, and unbind may run only
 * once.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class MineInvitedActivity_ViewBinding implements Unbinder {
  private MineInvitedActivity target;

  @UiThread
  public MineInvitedActivity_ViewBinding(MineInvitedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvitedActivity_ViewBinding(MineInvitedActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvMineInvited = Utils.findRequiredViewAsType(source, R.id.rv_mine_invited, "field 'rvMineInvited'", RecyclerView.class);
    // tvInvitedCount must be bound here because getShareData writes the total into it on every
    // result.
    target.tvInvitedCount = Utils.findRequiredViewAsType(source, R.id.tv_invited_count, "field 'tvInvitedCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInvitedActivity target = this.target;
    // Reading target into a local before clearing it lets the fields be nulled after the bound
    // state is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rvMineInvited = null;
    target.tvInvitedCount = null;
  }
}
