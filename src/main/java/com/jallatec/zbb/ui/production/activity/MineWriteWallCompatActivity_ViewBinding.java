/*
 * Fills MineWriteWallCompatActivity's title bar and grid fields from required ids under a root
 * view, which is the window's decor view by default, so a missing id fails in the constructor.
 * unbind nulls both fields and works only once.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class MineWriteWallCompatActivity_ViewBinding implements Unbinder {
  private MineWriteWallCompatActivity target;

  @UiThread
  public MineWriteWallCompatActivity_ViewBinding(MineWriteWallCompatActivity target) {
    // The content view must already be set, because the search starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWriteWallCompatActivity_ViewBinding(MineWriteWallCompatActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteWallCompatActivity target = this.target;
    // A repeated unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rvWriteWall = null;
  }
}
