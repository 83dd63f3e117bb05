/*
 * Binds MineDataFragment's sixteen annotated fields to views under a given root and installs click
 * listeners on ten of them, each forwarding the tapped view to the fragment's onViewClicked. The
 * constructor must run on the UI thread and finishes all binding at once. unbind nulls the fields,
 * detaches the listeners and marks the instance unbound, after which another unbind throws.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbMineTitle;

/**
 * Same contract as the MineDataFragment2 binding, but the field set differs. Here the student name
 * and grade are tappable, the course and product entries are TextViews, and a teacher entry takes
 * the place of shopping.
 */
public class MineDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject a repeated call.
   */
  private MineDataFragment target;

  /**
   * Ten stored views, one per click target, declared in the order the constructor binds them.
   */
  private View view2131231726;

  private View view2131231105;

  private View view2131231937;

  private View view2131231936;

  private View view2131231830;

  private View view2131231831;

  private View view2131231401;

  private View view2131231396;

  private View view2131231397;

  private View view2131231416;

  /**
   * Every view is looked up here, so the layout behind source must contain all sixteen ids, or
   * construction throws at the first missing one.
   */
  @UiThread
  public MineDataFragment_ViewBinding(final MineDataFragment target, View source) {
    this.target = target;

    View view;
    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbMineTitle.class);
    // A click target takes two steps. findRequiredView returns the plain View that is stored and
    // given the listener, and castView then checks its type before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.tv_edit_student_data, "field 'tvEditStudentData' and method 'onViewClicked'");
    target.tvEditStudentData = Utils.castView(view, R.id.tv_edit_student_data, "field 'tvEditStudentData'", TextView.class);
    view2131231726 = view;
    // The listener passes the tapped view along, so the fragment tells targets apart only by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg' and method 'onViewClicked'");
    target.ivMineHeadImg = Utils.castView(view, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name and grade texts are click targets here too, routed to the same onViewClicked as the
    // head image and edit link.
    view = Utils.findRequiredView(source, R.id.tv_student_name, "field 'tvStudentName' and method 'onViewClicked'");
    target.tvStudentName = Utils.castView(view, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    view2131231937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_student_grade, "field 'tvStudentGrade' and method 'onViewClicked'");
    target.tvStudentGrade = Utils.castView(view, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    view2131231936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four display-only fields: no listener and no stored reference.
    target.tvWriteLeveal = Utils.findRequiredViewAsType(source, R.id.tv_write_leveal, "field 'tvWriteLeveal'", TextView.class);
    target.tvOnDutyAll = Utils.findRequiredViewAsType(source, R.id.tv_on_duty_all, "field 'tvOnDutyAll'", TextView.class);
    target.tvOnDutyKeep = Utils.findRequiredViewAsType(source, R.id.tv_on_duty_keep, "field 'tvOnDutyKeep'", TextView.class);
    target.tvGetPraise = Utils.findRequiredViewAsType(source, R.id.tv_get_praise, "field 'tvGetPraise'", TextView.class);
    // A cast failure here means the layout declares a different widget type for this id.
    view = Utils.findRequiredView(source, R.id.tv_mine_study_course, "field 'tvMineStudyCourse' and method 'onViewClicked'");
    target.tvMineStudyCourse = Utils.castView(view, R.id.tv_mine_study_course, "field 'tvMineStudyCourse'", TextView.class);
    view2131231830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_study_product, "field 'tvMineStudyProduct' and method 'onViewClicked'");
    target.tvMineStudyProduct = Utils.castView(view, R.id.tv_mine_study_product, "field 'tvMineStudyProduct'", TextView.class);
    view2131231831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The teacher entry is bound only in this class; its listener follows the same route.
    view = Utils.findRequiredView(source, R.id.rl_mine_teacher, "field 'rlMineTeacher' and method 'onViewClicked'");
    target.rlMineTeacher = Utils.castView(view, R.id.rl_mine_teacher, "field 'rlMineTeacher'", RelativeLayout.class);
    view2131231401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "field 'rlMineFeedback' and method 'onViewClicked'");
    target.rlMineFeedback = Utils.castView(view, R.id.rl_mine_feedback, "field 'rlMineFeedback'", RelativeLayout.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting, "field 'rlMineSetting' and method 'onViewClicked'");
    target.rlMineSetting = Utils.castView(view, R.id.rl_mine_setting, "field 'rlMineSetting'", RelativeLayout.class);
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about_zbb, "field 'rlSettingAboutZbb' and method 'onViewClicked'");
    target.rlSettingAboutZbb = Utils.castView(view, R.id.rl_setting_about_zbb, "field 'rlSettingAboutZbb'", RelativeLayout.class);
    view2131231416 = view;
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
    // Keeps a local copy of target, then clears this.target so any later call hits the
    // IllegalStateException.
    MineDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are nulled before the listeners are removed; neither step depends on the
    // other.
    target.zmtMineTitle = null;
    target.tvEditStudentData = null;
    target.tvStudentNum = null;
    target.ivMineHeadImg = null;
    target.tvStudentName = null;
    target.tvStudentGrade = null;
    target.tvWriteLeveal = null;
    target.tvOnDutyAll = null;
    target.tvOnDutyKeep = null;
    target.tvGetPraise = null;
    target.tvMineStudyCourse = null;
    target.tvMineStudyProduct = null;
    target.rlMineTeacher = null;
    target.rlMineFeedback = null;
    target.rlMineSetting = null;
    target.rlSettingAboutZbb = null;

    // setOnClickListener(null) detaches the anonymous listener that captured target. The stored
    // reference is then dropped so this binding keeps no view alive.
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231937.setOnClickListener(null);
    view2131231937 = null;
    view2131231936.setOnClickListener(null);
    view2131231936 = null;
    view2131231830.setOnClickListener(null);
    view2131231830 = null;
    view2131231831.setOnClickListener(null);
    view2131231831 = null;
    view2131231401.setOnClickListener(null);
    view2131231401 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    // Last of the ten; after this the binding holds no references and cannot be bound again.
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
  }
}
