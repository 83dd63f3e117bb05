/*
 * Looks up three views of BillBoardActivity by id under a root view, casts each one to its
 * declared type and stores it in the matching activity field. `unbind` nulls those fields and may
 * run once. No listeners are set.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class BillBoardActivity_ViewBinding implements Unbinder {
  private BillBoardActivity target;

  @UiThread
  public BillBoardActivity_ViewBinding(BillBoardActivity target) {
    // Without an explicit root, the lookup covers the activity's entire window via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillBoardActivity_ViewBinding(BillBoardActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'zmtMineTitle'", ZbbTitleBar.class);
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", TabLayout.class);
    target.vpStudyCourse = Utils.findRequiredViewAsType(source, R.id.vp_study_course, "field 'vpStudyCourse'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillBoardActivity target = this.target;
    // The binding is single-use, so a repeated `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zmtMineTitle = null;
    target.tlStudy = null;
    target.vpStudyCourse = null;
  }
}
