/*
 * Binds the title bar and RecyclerView of WriteWallCompatActivity from the activity's decor view
 * or from a given root. `unbind` clears both fields and may only be called once. Unlike the upload
 * screen's binding it attaches no click listeners, so the activity sets up its own handlers.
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

public class WriteWallCompatActivity_ViewBinding implements Unbinder {
  private WriteWallCompatActivity target;

  @UiThread
  public WriteWallCompatActivity_ViewBinding(WriteWallCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteWallCompatActivity_ViewBinding(WriteWallCompatActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteWallCompatActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rvWriteWall = null;
  }
}
