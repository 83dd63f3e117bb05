/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from an inflated view, and
 * clears them in unbind. A required lookup fails if either id is missing. unbind may run only
 * once.
 */
package com.jallatec.zbb.ui.BuyGoods.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MingXiFragment_ViewBinding implements Unbinder {
  private MingXiFragment target;
  
  @UiThread
  public MingXiFragment_ViewBinding(MingXiFragment target, View source) {
    this.target = target;
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_write_wall, "field 'refreshLayout'", SmartRefreshLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    MingXiFragment mingXiFragment = this.target;
    // A null target means the bindings were already cleared, so the call throws.
    if (mingXiFragment != null) {
      this.target = null;
      mingXiFragment.rvWriteWall = null;
      mingXiFragment.refreshLayout = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
