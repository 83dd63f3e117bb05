/*
 * Fills MineWriteWallCompatActivity2's title bar, tab layout and pager fields from ids under a
 * root view, which is the window's decor view by default. Each lookup is required, so a layout
 * missing any of the ids fails in the constructor. unbind nulls the three fields and throws if
 * called again.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class MineWriteWallCompatActivity2_ViewBinding implements Unbinder {
  private MineWriteWallCompatActivity2 target;

  @UiThread
  public MineWriteWallCompatActivity2_ViewBinding(MineWriteWallCompatActivity2 target) {
    // The activity's content must already be set, since the ids are searched under its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWriteWallCompatActivity2_ViewBinding(MineWriteWallCompatActivity2 target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", TabLayout.class);
    target.vpStudyCourse = Utils.findRequiredViewAsType(source, R.id.vp_study_course, "field 'vpStudyCourse'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWriteWallCompatActivity2 target = this.target;
    // A second unbind lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tlStudy = null;
    target.vpStudyCourse = null;
  }
}
