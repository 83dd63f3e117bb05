/*
 * Binds the interest flex layout and step button of the third build step to the fragment by id,
 * failing if either is missing or of the wrong type; unbind nulls both fields.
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

public class BuildStudentDataStep3Fragment_ViewBinding implements Unbinder {
  private BuildStudentDataStep3Fragment target;

  @UiThread
  public BuildStudentDataStep3Fragment_ViewBinding(BuildStudentDataStep3Fragment target,
      View source) {
    this.target = target;

    target.flStudentHobby = Utils.findRequiredViewAsType(source, R.id.fl_student_hobby, "field 'flStudentHobby'", FlexboxLayout.class);
    target.tvBuildStep3 = Utils.findRequiredViewAsType(source, R.id.tv_build_step_3, "field 'tvBuildStep3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildStudentDataStep3Fragment target = this.target;
    // target is cleared on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flStudentHobby = null;
    target.tvBuildStep3 = null;
  }
}
