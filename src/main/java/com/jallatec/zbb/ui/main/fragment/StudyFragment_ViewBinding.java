/*
 * Binds StudyFragment's title, tab strip and pager fields to views in the given layout, and nulls
 * them again in unbind, which throws IllegalStateException if it is called a second time.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  /**
   * If any of the three ids is missing from source or belongs to a view of another class, the
   * lookup throws.
   */
  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbMineTitle.class);
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", TabLayout.class);
    target.vpStudyCourse = Utils.findRequiredViewAsType(source, R.id.vp_study_course, "field 'vpStudyCourse'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zmtMineTitle = null;
    target.tlStudy = null;
    target.vpStudyCourse = null;
  }
}
