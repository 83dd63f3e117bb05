/*
 * Fills each bound view field of `CourseClassLastListCompatActivity` by finding its id under a
 * source view and casting it to the field's type, and sets them all back to null in `unbind`. The
 * one-argument constructor uses the activity's window decor view as the source.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbShoppingTitle;

public class CourseClassLastListCompatActivity_ViewBinding implements Unbinder {
  private CourseClassLastListCompatActivity target;

  @UiThread
  public CourseClassLastListCompatActivity_ViewBinding(CourseClassLastListCompatActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseClassLastListCompatActivity_ViewBinding(CourseClassLastListCompatActivity target,
      View source) {
    // The target is kept so that `unbind` can clear the same activity's fields later.
    this.target = target;

    // The library call throws when the id is not found or the view has another type. The quoted
    // field name is the description used in that error.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbShoppingTitle.class);
    target.ivJoinedCar = Utils.findRequiredViewAsType(source, R.id.iv_joined_car, "field 'ivJoinedCar'", ImageView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.ivCoursePageImg = Utils.findRequiredViewAsType(source, R.id.iv_course_page_img, "field 'ivCoursePageImg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseNameContent = Utils.findRequiredViewAsType(source, R.id.tv_course_name_content, "field 'tvCourseNameContent'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.llCourseNoPaied = Utils.findRequiredViewAsType(source, R.id.ll_course_no_paied, "field 'llCourseNoPaied'", LinearLayout.class);
    target.tvCourseHasPaied = Utils.findRequiredViewAsType(source, R.id.tv_course_has_paied, "field 'tvCourseHasPaied'", TextView.class);
    target.tvCourseLearedProcess = Utils.findRequiredViewAsType(source, R.id.tv_course_leared_process, "field 'tvCourseLearedProcess'", TextView.class);
    target.rlAddShopCar = Utils.findRequiredViewAsType(source, R.id.rl_add_shop_car, "field 'rlAddShopCar'", RelativeLayout.class);
    target.tvToPayFor = Utils.findRequiredViewAsType(source, R.id.tv_to_pay_for, "field 'tvToPayFor'", TextView.class);
    target.srlCourseList = Utils.findRequiredViewAsType(source, R.id.srl_course_list, "field 'srlCourseList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassLastListCompatActivity target = this.target;
    // A second `unbind` throws. The reference is dropped before the fields are cleared, so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so no view reference stays in the
    // activity after unbinding.
    target.ztbTitle = null;
    target.ivJoinedCar = null;
    target.rvCourseList = null;
    target.ivCoursePageImg = null;
    target.tvCourseName = null;
    target.tvCourseNameContent = null;
    target.tvCoursePrice = null;
    target.llCourseNoPaied = null;
    target.tvCourseHasPaied = null;
    target.tvCourseLearedProcess = null;
    target.rlAddShopCar = null;
    target.tvToPayFor = null;
    target.srlCourseList = null;
  }
}
