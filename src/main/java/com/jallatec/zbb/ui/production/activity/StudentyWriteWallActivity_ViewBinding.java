/*
 * Connects StudentyWriteWallActivity's ten annotated view fields to views in its layout and clears
 * them again on unbind. The constructor must run after the activity's content view exists. unbind
 * may be called only once.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class StudentyWriteWallActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which marks the binding as
   * cleared.
   */
  private StudentyWriteWallActivity target;

  @UiThread
  public StudentyWriteWallActivity_ViewBinding(StudentyWriteWallActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentyWriteWallActivity_ViewBinding(StudentyWriteWallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbTitleBar.class);
    target.ivMineHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    target.tvLianziDate = Utils.findRequiredViewAsType(source, R.id.tv_lianzi_date, "field 'tvLianziDate'", TextView.class);
    target.tvUpQiang = Utils.findRequiredViewAsType(source, R.id.tv_up_qiang, "field 'tvUpQiang'", TextView.class);
    target.tvGetPraise = Utils.findRequiredViewAsType(source, R.id.tv_get_praise, "field 'tvGetPraise'", TextView.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tlStudy = Utils.findRequiredViewAsType(source, R.id.tl_study, "field 'tlStudy'", TabLayout.class);
    target.vpStudyCourse = Utils.findRequiredViewAsType(source, R.id.vp_study_course, "field 'vpStudyCourse'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentyWriteWallActivity target = this.target;
    // A second unbind fails here instead of silently writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding its views after unbind.
    target.zmtMineTitle = null;
    target.ivMineHeadImg = null;
    target.tvStudentName = null;
    target.tvStudentGrade = null;
    target.tvLianziDate = null;
    target.tvUpQiang = null;
    target.tvGetPraise = null;
    target.tvStartNum = null;
    target.tlStudy = null;
    target.vpStudyCourse = null;
  }
}
