/*
 * Connects the activity's view fields and clicks. The constructor looks up each view by id under
 * the source view and assigns it to the matching activity field. For the four clickable views it
 * installs a DebouncingOnClickListener that forwards to onViewClicked, and it keeps those views so
 * unbind can detach the listeners. unbind clears every bound field on the activity and works once;
 * a second call throws.
 */
package com.jallatec.zbb.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;

public class AddCoursePlanActivity_ViewBinding implements Unbinder {
  private AddCoursePlanActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the next three fields.
   */
  private View view2131231179;

  private View view2131231181;

  private View view2131231362;

  private View view2131231363;

  @UiThread
  public AddCoursePlanActivity_ViewBinding(AddCoursePlanActivity target) {
    // Searches from the window's decor view, so every view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCoursePlanActivity_ViewBinding(final AddCoursePlanActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field, as given in this string, if the id is absent or the
    // view is not a TextView.
    target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tv_plan_cycle, "field 'tvPlanCycle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_plan_cycle, "field 'rlPlanCycle' and method 'onViewClicked'");
    target.rlPlanCycle = Utils.castView(view, R.id.rl_plan_cycle, "field 'rlPlanCycle'", RelativeLayout.class);
    view2131231179 = view;
    // The debouncing listener ignores clicks that arrive before its reset runs, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "field 'rlRemindTime' and method 'onViewClicked'");
    target.rlRemindTime = Utils.castView(view, R.id.rl_remind_time, "field 'rlRemindTime'", RelativeLayout.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch and flexbox only need fields, not listeners, so no view reference is kept for
    // them.
    target.shMsgRemind = Utils.findRequiredViewAsType(source, R.id.sh_msg_remind, "field 'shMsgRemind'", Switch.class);
    target.flCourseList = Utils.findRequiredViewAsType(source, R.id.fl_course_list, "field 'flCourseList'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_course_plan_cancel, "field 'tvAddCoursePlanCancel' and method 'onViewClicked'");
    target.tvAddCoursePlanCancel = Utils.castView(view, R.id.tv_add_course_plan_cancel, "field 'tvAddCoursePlanCancel'", TextView.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_course_plan_ok, "field 'tvAddCoursePlanOk' and method 'onViewClicked'");
    target.tvAddCoursePlanOk = Utils.castView(view, R.id.tv_add_course_plan_ok, "field 'tvAddCoursePlanOk'", TextView.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCoursePlanActivity target = this.target;
    // target is nulled on the first call, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanCycle = null;
    target.rlPlanCycle = null;
    target.tvRemindTime = null;
    target.rlRemindTime = null;
    target.shMsgRemind = null;
    target.flCourseList = null;
    target.tvAddCoursePlanCancel = null;
    target.tvAddCoursePlanOk = null;

    // Detaching the listeners stops these views from forwarding clicks to an activity whose fields
    // are now null.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
  }
}
