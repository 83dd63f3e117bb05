/*
 * Binds the views of a SuccessfulRegistrationActivity to its fields, wires click handling, and
 * undoes all of it on unbind. The constructor looks up six views by resource id under a source
 * view and assigns them into the activity's fields. It attaches a debouncing click listener to
 * three of them, and each listener forwards the click to the activity's onViewClicked. Those three
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * The target field doubles as the bound/unbound flag, so unbind may succeed only once per binding.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class SuccessfulRegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SuccessfulRegistrationActivity target;

  /**
   * Held only so unbind can detach the click listener from this view; the two fields below follow
   * the same pattern.
   */
  private View view2131230988;

  private View view2131231689;

  private View view2131231690;

  @UiThread
  public SuccessfulRegistrationActivity_ViewBinding(SuccessfulRegistrationActivity target) {
    // Uses the activity window's decor view as the search root, so every view in the activity's
    // layout can be found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulRegistrationActivity_ViewBinding(final SuccessfulRegistrationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // The untyped lookup is used here because the same view is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.id_erweima, "field 'idErweima' and method 'onViewClicked'");
    target.idErweima = Utils.castView(view, R.id.id_erweima, "field 'idErweima'", ImageView.class);
    view2131230988 = view;
    // All three listeners call the same onViewClicked, so the activity has to tell the clicks
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveErwei = Utils.findRequiredViewAsType(source, R.id.save_erwei, "field 'saveErwei'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_student_num, "field 'tvCopyStudentNum' and method 'onViewClicked'");
    target.tvCopyStudentNum = Utils.castView(view, R.id.tv_copy_student_num, "field 'tvCopyStudentNum'", TextView.class);
    view2131231689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_teacher_num, "field 'tvCopyTeacherNum' and method 'onViewClicked'");
    target.tvCopyTeacherNum = Utils.castView(view, R.id.tv_copy_teacher_num, "field 'tvCopyTeacherNum'", TextView.class);
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessfulRegistrationActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.idErweima = null;
    target.saveErwei = null;
    target.tvStudentNum = null;
    target.tvCopyStudentNum = null;
    target.tvCopyTeacherNum = null;

    // Listeners are removed as well as field references, so these views stop holding listener
    // objects that capture the activity.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231689.setOnClickListener(null);
    view2131231689 = null;
    view2131231690.setOnClickListener(null);
    view2131231690 = null;
  }
}
