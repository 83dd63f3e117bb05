/*
 * Connects StudentDataCompatActivity's annotated fields to views found in a source view, by
 * default the activity's decor view. Each required view is looked up by id, cast to the field's
 * type and assigned into the target; the five clickable ones also get a DebouncingOnClickListener
 * that forwards to onViewClicked and are kept in fields. unbind reverses this by nulling the
 * target's fields and detaching those listeners.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.UploadImgProgressView;

public class StudentDataCompatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the binding as spent.
   */
  private StudentDataCompatActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View ivStudentHeadView;

  private View tvStudentGenderView;

  private View tvStudentGradeView;

  private View tvStudentPhoneView;

  private View tvStudentDataSaveView;

  @UiThread
  public StudentDataCompatActivity_ViewBinding(StudentDataCompatActivity target) {
    // Uses the whole window as the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentDataCompatActivity_ViewBinding(final StudentDataCompatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // findRequiredView plus castView do the same in two steps, keeping the untyped View for
    // listener removal later.
    view = Utils.findRequiredView(source, R.id.iv_student_head, "field 'ivStudentHead' and method 'onViewClicked'");
    target.ivStudentHead = Utils.castView(view, R.id.iv_student_head, "field 'ivStudentHead'", ImageView.class);
    ivStudentHeadView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_student_gender, "field 'tvStudentGender' and method 'onViewClicked'");
    target.tvStudentGender = Utils.castView(view, R.id.tv_student_gender, "field 'tvStudentGender'", TextView.class);
    tvStudentGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_student_grade, "field 'tvStudentGrade' and method 'onViewClicked'");
    target.tvStudentGrade = Utils.castView(view, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    tvStudentGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_phone, "field 'tvStudentPhone' and method 'onViewClicked'");
    target.tvStudentPhone = Utils.castView(view, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
    tvStudentPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_data_save, "field 'tvStudentDataSave' and method 'onViewClicked'");
    target.tvStudentDataSave = Utils.castView(view, R.id.tv_student_data_save, "field 'tvStudentDataSave'", TextView.class);
    tvStudentDataSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.uipvLoading = Utils.findRequiredViewAsType(source, R.id.uipv_loading, "field 'uipvLoading'", UploadImgProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDataCompatActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.ivStudentHead = null;
    target.tvStudentName = null;
    target.tvStudentGender = null;
    target.tvStudentSchool = null;
    target.tvStudentGrade = null;
    target.tvStudentPhone = null;
    target.tvStudentDataSave = null;
    target.uipvLoading = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    ivStudentHeadView.setOnClickListener(null);
    ivStudentHeadView = null;
    tvStudentGenderView.setOnClickListener(null);
    tvStudentGenderView = null;
    tvStudentGradeView.setOnClickListener(null);
    tvStudentGradeView = null;
    tvStudentPhoneView.setOnClickListener(null);
    tvStudentPhoneView = null;
    tvStudentDataSaveView.setOnClickListener(null);
    tvStudentDataSaveView = null;
  }
}
