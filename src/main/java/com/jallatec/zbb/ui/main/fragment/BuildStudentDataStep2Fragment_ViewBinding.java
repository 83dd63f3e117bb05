/*
 * Binds the flex layout and step button of the second build step to the fragment's fields by id,
 * and unbind nulls them again.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;

public class BuildStudentDataStep2Fragment_ViewBinding implements Unbinder {
  private BuildStudentDataStep2Fragment target;

  @UiThread
  public BuildStudentDataStep2Fragment_ViewBinding(BuildStudentDataStep2Fragment target,
      View source) {
    this.target = target;

    // The lookup fails with a message naming the field if the id is missing or the view is not a
    // FlexboxLayout.
    target.flStudentGrade = Utils.findRequiredViewAsType(source, R.id.fl_student_grade, "field 'flStudentGrade'", FlexboxLayout.class);
    target.tvBuildStep2 = Utils.findRequiredViewAsType(source, R.id.tv_build_step_2, "field 'tvBuildStep2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildStudentDataStep2Fragment target = this.target;
    // target is cleared on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStudentGrade = null;
    target.tvBuildStep2 = null;
  }
}
