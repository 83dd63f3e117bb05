/*
 * Screen for creating a course reminder plan. It takes a list of LinkLabelBean course packages
 * from the intent and shows them as single-choice labels in a FlexboxLayout. The user picks a
 * weekday cycle from CourseCycleDialog and an hour:minute time from a picker. The cycle, time, SMS
 * switch flag and tapped package id sit in text views and fields until OK, which checks each one,
 * fills an AddCoursePlanModel and hands it to the presenter. The screen closes when the presenter
 * reports success through addPlanSuccess.
 */
package com.jallatec.zbb.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.json.ZbbBaseModel;
import com.jallatec.zbb.ui.course.dialog.CourseCycleDialog;
import com.jallatec.zbb.ui.course.presenter.AddCoursePresenter;
import com.jallatec.zbb.ui.course.view.IAddCourseView;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;
import com.jallatec.zbb.utils.DateUtils;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.hjq.toast.ToastUtils;

import java.util.Date;
import java.util.List;

public class AddCoursePlanActivity extends BaseMvpCompatActivity<AddCoursePresenter> implements IAddCourseView {

    @BindView(R.id.tv_plan_cycle)
    TextView tvPlanCycle;
    @BindView(R.id.rl_plan_cycle)
    RelativeLayout rlPlanCycle;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.rl_remind_time)
    RelativeLayout rlRemindTime;
    @BindView(R.id.sh_msg_remind)
    Switch shMsgRemind;
    @BindView(R.id.fl_course_list)
    FlexboxLayout flCourseList;
    @BindView(R.id.tv_add_course_plan_cancel)
    TextView tvAddCoursePlanCancel;
    @BindView(R.id.tv_add_course_plan_ok)
    TextView tvAddCoursePlanOk;
    //判断是否需要短信提醒 1是0否
    private int isShortMessage = 0;
    /**
     * The selected flag on each bean here is the only source used when the labels are redrawn.
     */
    private List<LinkLabelBean> mList;
    private AddCoursePresenter presenter;
    /**
     * Null until a label is tapped, and OK refuses to submit while it is null; a bean that arrives
     * already selected does not set it.
     */
    private Integer packageId;

    @Override
    protected void initIntentData(Intent intent) {
        // initView iterates this list, so the intent is expected to carry it under this key.
        mList = (List<LinkLabelBean>) intent.getSerializableExtra("course_package");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        // isShortMessage changes only when the switch is toggled, so it stays 0 until then.
        shMsgRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isShortMessage = 1;
                } else {
                    isShortMessage = 0;
                }
            }
        });
        // One label view per package, added in list order.
        for (int i = 0; i < mList.size(); i++) {
            addChildToFlexboxLayout(mList.get(i));
        }
    }

    @Override
    protected AddCoursePresenter createPresenter() {
        // Keeps its own reference so the OK branch can call queryAddCoursePlan.
        presenter = new AddCoursePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_course_plan;
    }

    @OnClick({R.id.rl_plan_cycle, R.id.rl_remind_time, R.id.tv_add_course_plan_cancel, R.id.tv_add_course_plan_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_plan_cycle:
                //提醒周期
                CourseCycleDialog cycleDialog = CourseCycleDialog.newInstance();
                // The chosen text goes straight into tvPlanCycle, which is later sent as planDate.
                cycleDialog.setItemClickListener(new CourseCycleDialog.WeekListener() {
                    @Override
                    public void getWeekDay(View view, String text) {
                        tvPlanCycle.setText(text);
                    }
                });

                cycleDialog.showDialog(this);
                break;
            case R.id.rl_remind_time:
                //提醒时间
                pickRemindTime(this, tvRemindTime);
                break;
            case R.id.tv_add_course_plan_cancel:
                finish();
                break;
            // Checks run in order: cycle, then time, then package. The first missing value shows a
            // toast and stops the submit.
            case R.id.tv_add_course_plan_ok:
                //添加课程计划
                if (TextUtils.isEmpty(ZbbTextUtils.getContent(tvPlanCycle))) {
                    ToastUtils.show("请选择提醒周期");
                    return;
                }
                if (TextUtils.isEmpty(ZbbTextUtils.getContent(tvRemindTime))) {
                    ToastUtils.show("请选择提醒时间");
                    return;
                }
                if (packageId == null) {
                    ToastUtils.show("请选择提醒课程");
                    return;
                }
                // planType is fixed at 0. planDate gets the cycle text and planTime gets the
                // picker's "HH:mm" text.
                AddCoursePlanModel coursePlanModel = new AddCoursePlanModel();
                coursePlanModel.setPlanTime(ZbbTextUtils.getContent(tvRemindTime));
                coursePlanModel.setPlanType(0);
                coursePlanModel.setIsShortMessage(isShortMessage);
                coursePlanModel.setClassId(packageId);
                coursePlanModel.setPlanDate(ZbbTextUtils.getContent(tvPlanCycle));
                // The activity stays open here and finishes only when the presenter calls
                // addPlanSuccess.
                presenter.queryAddCoursePlan(coursePlanModel);
                break;
        }
    }

    // 课程包适配ChildView
    private void addChildToFlexboxLayout(final LinkLabelBean relationBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_activity_label_content_120, null);
        TextView textView = view.findViewById(R.id.tv_item_content);
        textView.setText(relationBean.getStr());

        view.setTag(relationBean);
        // Appearance comes only from the bean's flag, so rebuilding every label after a click
        // shows the new choice.
        if (relationBean.isSelect()) {
            textView.setSelected(true);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setSelected(false);
            textView.setTextColor(Color.parseColor("#333333"));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: the tapped bean is marked and every other bean in mList, compared
                // with equals, is cleared. For example, with three packages, tapping the second
                // leaves only the second selected.
                relationBean.setSelect(true);
                for (LinkLabelBean relationBean1 : mList) {
                    if (!relationBean1.equals(relationBean)) {
                        relationBean1.setSelect(false);
                    }
                }
                // 检查设置label的状态
                checkLabeel();
                // This id becomes the plan's classId on submit. Tapping the label that is already
                // selected just stores the same id again.
                packageId = relationBean.getId();
            }
        });

        flCourseList.addView(view);
    }

    private void checkLabeel() {
        // Every label is re-inflated from mList rather than updated in place, so each click
        // rebuilds one view and one click listener per package.
        flCourseList.removeAllViews();
        for (LinkLabelBean relationBean : mList) {
            addChildToFlexboxLayout(relationBean);
        }
    }


    //时分选择
    public void pickRemindTime(Context context, final TextView btn) {
        // The picker writes into the TextView passed in. Of the six column flags only hour and
        // minute are on, and the empty labels drop the unit suffixes.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date part is ignored; only the "HH:mm" rendering of the picked time is kept.
                String dateTime = DateUtils.dateToString(date, "HH:mm");
                btn.setText(dateTime);
            }
        })
                .setCancelColor(Color.parseColor("#B8B8B8"))
                .setTitleText("时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F0B537"))
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{false, false, false, true, true, false})
                .build()
                .show();
    }

    @Override
    public void addPlanSuccess() {
        // Called by the presenter once the plan is added; finishing closes this screen.
        finish();
    }

    /**
     * Request body passed to the presenter; it has setters only. As a non-static inner class, each
     * instance holds a reference to the activity.
     */
    public class AddCoursePlanModel extends ZbbBaseModel {
        private String planTime;
        private int planType;
        private int isShortMessage;
        /**
         * int, so the Integer packageId is unboxed in setClassId; the OK branch rejects a null
         * packageId before that call.
         */
        private int classId;
        private String planDate;

        public void setPlanTime(String planTime) {
            this.planTime = planTime;
        }

        public void setPlanType(int planType) {
            this.planType = planType;
        }

        public void setIsShortMessage(int isShortMessage) {
            this.isShortMessage = isShortMessage;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }
    }
}
