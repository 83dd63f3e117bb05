/*
 * Sets the fragment's rvWriteWall and refreshLayout fields from views found by id in the
 * constructor, and nulls them again in unbind. unbind also drops the target reference, so each
 * binding can be undone once.
 */
package com.jallatec.zbb.ui.production.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineWriteWallAllFragment_ViewBinding implements Unbinder {
  private MineWriteWallAllFragment target;

  @UiThread
  public MineWriteWallAllFragment_ViewBinding(MineWriteWallAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_write_wall, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteWallAllFragment target = this.target;
    // A second unbind on the same binding fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWriteWall = null;
    target.refreshLayout = null;
  }
}
