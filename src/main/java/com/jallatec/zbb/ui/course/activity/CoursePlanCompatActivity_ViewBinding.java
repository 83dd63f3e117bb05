/*
 * Binds `ztbTitle` and `rvCoursePlan` of `CoursePlanCompatActivity` by id lookup and cast, and
 * sets both back to null in `unbind`. A second `unbind` throws `IllegalStateException`.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class CoursePlanCompatActivity_ViewBinding implements Unbinder {
  private CoursePlanCompatActivity target;

  @UiThread
  public CoursePlanCompatActivity_ViewBinding(CoursePlanCompatActivity target) {
    // Uses the activity's window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePlanCompatActivity_ViewBinding(CoursePlanCompatActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvCoursePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_plan, "field 'rvCoursePlan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePlanCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding keeps no reference to the activity.
    this.target = null;

    target.ztbTitle = null;
    target.rvCoursePlan = null;
  }
}
