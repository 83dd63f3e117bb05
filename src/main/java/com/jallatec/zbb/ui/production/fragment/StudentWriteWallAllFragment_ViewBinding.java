/*
 * Connects StudentWriteWallAllFragment's rvWriteWall and refreshLayout fields to the views with
 * ids rv_write_wall and srl_write_wall under the given root, and sets them back to null on unbind.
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

public class StudentWriteWallAllFragment_ViewBinding implements Unbinder {
  private StudentWriteWallAllFragment target;

  @UiThread
  public StudentWriteWallAllFragment_ViewBinding(StudentWriteWallAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if either id is missing or has the wrong
    // type, so the layout must contain both views.
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_write_wall, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWriteWallAllFragment target = this.target;
    // Because target is cleared first, a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWriteWall = null;
    target.refreshLayout = null;
  }
}
