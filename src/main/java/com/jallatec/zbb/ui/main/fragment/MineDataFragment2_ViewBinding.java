/*
 * Connects MineDataFragment2's annotated fields to views under a given root and puts a click
 * listener on each of the eight tappable ones, all forwarding to the fragment's onViewClicked. The
 * constructor binds everything in one pass on the UI thread. unbind reverses it by nulling every
 * field and detaching every listener. Because unbind clears target, a second unbind throws instead
 * of running twice.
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
 * Returned to the fragment as its Unbinder. It keeps the clickable views so unbind can still reach
 * them after the fragment's fields are nulled.
 */
public class MineDataFragment2_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag: it is non-null from construction until the first unbind.
   */
  private MineDataFragment2 target;

  /**
   * Each of these fields holds one tappable view set in the constructor, here the head image, so
   * unbind can remove its listener.
   */
  private View view2131231105;

  private View view2131231726;

  private View view2131231399;

  private View view2131231400;

  private View view2131231398;

  private View view2131231396;

  private View view2131231397;

  private View view2131231416;

  /**
   * If an id is absent from source, the lookup throws. The quoted description only feeds that
   * error message, so a missing id fails at bind time rather than later.
   */
  @UiThread
  public MineDataFragment2_ViewBinding(final MineDataFragment2 target, View source) {
    this.target = target;

    View view;
    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbMineTitle.class);
    // Views that are both fields and click targets are found first as a plain View and then cast.
    // The same reference can then be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_head_img, "field 'ivMineHeadImg' and method 'onViewClicked'");
    target.ivMineHeadImg = Utils.castView(view, R.id.iv_mine_head_img, "field 'ivMineHeadImg'", ImageView.class);
    view2131231105 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous one has
    // been handled. It then calls doClick, which hands the tapped view to onViewClicked, where the
    // fragment switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step. They get no listener and need no
    // stored reference.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_student_data, "field 'tvEditStudentData' and method 'onViewClicked'");
    target.tvEditStudentData = Utils.castView(view, R.id.tv_edit_student_data, "field 'tvEditStudentData'", TextView.class);
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLianziDate = Utils.findRequiredViewAsType(source, R.id.tv_lianzi_date, "field 'tvLianziDate'", TextView.class);
    target.tvGetPraise = Utils.findRequiredViewAsType(source, R.id.tv_get_praise, "field 'tvGetPraise'", TextView.class);
    target.tvUpQiang = Utils.findRequiredViewAsType(source, R.id.tv_up_qiang, "field 'tvUpQiang'", TextView.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    // The remaining five entries repeat the same pattern, so all routing lives in the fragment's
    // switch.
    view = Utils.findRequiredView(source, R.id.rl_mine_study_course, "field 'rlMineStudyCourse' and method 'onViewClicked'");
    target.rlMineStudyCourse = Utils.castView(view, R.id.rl_mine_study_course, "field 'rlMineStudyCourse'", RelativeLayout.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_study_product, "field 'rlMineStudyProduct' and method 'onViewClicked'");
    target.rlMineStudyProduct = Utils.castView(view, R.id.rl_mine_study_product, "field 'rlMineStudyProduct'", RelativeLayout.class);
    view2131231400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_shopping, "field 'rlMineShopping' and method 'onViewClicked'");
    target.rlMineShopping = Utils.castView(view, R.id.rl_mine_shopping, "field 'rlMineShopping'", RelativeLayout.class);
    view2131231398 = view;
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
    // Reading target into a local before clearing the field lets the method null the views after
    // this instance is marked unbound. A later call finds null and throws.
    MineDataFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the fragment so it holds no reference to the destroyed hierarchy.
    target.zmtMineTitle = null;
    target.ivMineHeadImg = null;
    target.tvStudentName = null;
    target.tvStudentGrade = null;
    target.tvStudentNum = null;
    target.tvEditStudentData = null;
    target.tvLianziDate = null;
    target.tvGetPraise = null;
    target.tvUpQiang = null;
    target.tvStartNum = null;
    target.rlMineStudyCourse = null;
    target.rlMineStudyProduct = null;
    target.rlMineShopping = null;
    target.rlMineFeedback = null;
    target.rlMineSetting = null;
    target.rlSettingAboutZbb = null;

    // Each anonymous listener captures target. Removing the listener from the view and then
    // dropping the stored view breaks that link both ways.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231400.setOnClickListener(null);
    view2131231400 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
  }
}
