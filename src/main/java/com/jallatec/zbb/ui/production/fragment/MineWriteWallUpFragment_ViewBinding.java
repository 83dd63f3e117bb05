/*
 * Sets the fragment's rvWriteWall and refreshLayout from views found by id when constructed, and
 * clears both in unbind. The target reference is dropped on unbind, so a binding can be undone
 * only once.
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

public class MineWriteWallUpFragment_ViewBinding implements Unbinder {
  private MineWriteWallUpFragment target;

  @UiThread
  public MineWriteWallUpFragment_ViewBinding(MineWriteWallUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_write_wall, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteWallUpFragment target = this.target;
    // A repeated unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWriteWall = null;
    target.refreshLayout = null;
  }
}
