/*
 * Binds the six views of the first build step to the fragment and releases them. The constructor
 * looks up each view by id under the given root and stores it in the matching field, failing with
 * a message naming the field if the view is missing or of the wrong type. unbind clears those
 * fields and the target so the views can be released.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.widget.ItemInputView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteCalligraphyView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteGenderView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteLayoutView;

public class BuildStudentDataStep1Fragment_ViewBinding implements Unbinder {
  private BuildStudentDataStep1Fragment target;

  @UiThread
  public BuildStudentDataStep1Fragment_ViewBinding(BuildStudentDataStep1Fragment target,
      View source) {
    this.target = target;

    target.isvViewInputName = Utils.findRequiredViewAsType(source, R.id.isv_view_input_name, "field 'isvViewInputName'", ItemInputView.class);
    target.isgvViewSelecteGender = Utils.findRequiredViewAsType(source, R.id.isgv_view_selecte_gender, "field 'isgvViewSelecteGender'", ItemSelecteGenderView.class);
    target.isvViewBuildDate = Utils.findRequiredViewAsType(source, R.id.isv_view_build_date, "field 'isvViewBuildDate'", ItemSelecteLayoutView.class);
    target.isvViewRelation = Utils.findRequiredViewAsType(source, R.id.isv_view_relation, "field 'isvViewRelation'", ItemSelecteLayoutView.class);
    target.iscvCalligraphySelecte = Utils.findRequiredViewAsType(source, R.id.iscv_calligraphy_selecte, "field 'iscvCalligraphySelecte'", ItemSelecteCalligraphyView.class);
    target.tvBuildStep1 = Utils.findRequiredViewAsType(source, R.id.tv_build_step_1, "field 'tvBuildStep1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildStudentDataStep1Fragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.isvViewInputName = null;
    target.isgvViewSelecteGender = null;
    target.isvViewBuildDate = null;
    target.isvViewRelation = null;
    target.iscvCalligraphySelecte = null;
    target.tvBuildStep1 = null;
  }
}
