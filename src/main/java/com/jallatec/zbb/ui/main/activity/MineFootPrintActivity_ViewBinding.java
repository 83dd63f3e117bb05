/*
 * Binds the title bar and foot-print RecyclerView of a MineFootPrintActivity to its fields and
 * releases them in unbind. It searches the decor view unless a root is given. The target reference
 * also serves as the bound flag: it is non-null while bound and null after unbind.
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

public class MineFootPrintActivity_ViewBinding implements Unbinder {
  private MineFootPrintActivity target;

  @UiThread
  public MineFootPrintActivity_ViewBinding(MineFootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFootPrintActivity_ViewBinding(MineFootPrintActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvMineFootPrint = Utils.findRequiredViewAsType(source, R.id.rv_mine_foot_print, "field 'rvMineFootPrint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after target is cleared, so the activity no longer holds these views
    // once unbind returns.
    target.ztbTitle = null;
    target.rvMineFootPrint = null;
  }
}
