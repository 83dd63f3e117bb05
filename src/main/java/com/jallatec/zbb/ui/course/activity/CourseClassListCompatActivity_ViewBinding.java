/*
 * Connects the course class list activity's view fields to views in its layout, and releases them
 * again. The one-argument constructor uses the activity window's decor view as the root and hands
 * off to the two-argument one. That constructor finds each view by id, checks its type and stores
 * it on the activity. unbind drops the target before clearing the fields, so a second call on the
 * same binding throws.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbShoppingTitle;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;

public class CourseClassListCompatActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private CourseClassListCompatActivity target;

  @UiThread
  public CourseClassListCompatActivity_ViewBinding(CourseClassListCompatActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseClassListCompatActivity_ViewBinding(CourseClassListCompatActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes the call fail, and
    // the quoted field description is used in that error.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbShoppingTitle.class);
    target.vpStudyCourse = Utils.findRequiredViewAsType(source, R.id.vp_course_list, "field 'vpStudyCourse'", NoScrollViewPager.class);
    target.ivCoursePageImg = Utils.findRequiredViewAsType(source, R.id.iv_course_page_img, "field 'ivCoursePageImg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseNameContent = Utils.findRequiredViewAsType(source, R.id.tv_course_name_content, "field 'tvCourseNameContent'", TextView.class);
    target.tvCourseHasPaied = Utils.findRequiredViewAsType(source, R.id.tv_course_has_paied, "field 'tvCourseHasPaied'", TextView.class);
    target.tvCourseLearedProcess = Utils.findRequiredViewAsType(source, R.id.tv_course_leared_process, "field 'tvCourseLearedProcess'", TextView.class);
    target.tlCourseTitle = Utils.findRequiredViewAsType(source, R.id.tl_course_title, "field 'tlCourseTitle'", TabLayout.class);
    target.tv_to_wexin_course = Utils.findRequiredViewAsType(source, R.id.tv_to_wexin_course, "field 'tv_to_wexin_course'", TextView.class);
    target.imgArr = Utils.findRequiredViewAsType(source, R.id.img_arr, "field 'imgArr'", ImageView.class);
    target.addTeacher = Utils.findRequiredViewAsType(source, R.id.add_teacher, "field 'addTeacher'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassListCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call fails at the check above and
    // leaves the activity alone.
    this.target = null;

    target.ztbTitle = null;
    target.vpStudyCourse = null;
    target.ivCoursePageImg = null;
    target.tvCourseName = null;
    target.tvCourseNameContent = null;
    target.tvCourseHasPaied = null;
    target.tvCourseLearedProcess = null;
    target.tlCourseTitle = null;
    target.tv_to_wexin_course = null;
    target.imgArr = null;
    target.addTeacher = null;
  }
}
