/*
 * Shows a bottom-anchored dialog fragment for adding a course plan. The caller supplies the label
 * list at construction and may register a label listener and an OK listener before the dialog is
 * shown. init runs from initActivityCreated and wires the rows, the switch and the buttons, then
 * draws one selectable label per list entry into a flexbox. Clicking a label makes it the only
 * selected entry of that shared list and rebuilds every label view. The plan-cycle row opens a
 * CourseCycleDialog and toasts the days it returns.
 */
package com.jallatec.zbb.ui.course.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.main.interfaces.TextViewOnClickListener;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;
import com.jallatec.zbb.utils.DateUtils;
import com.hjq.toast.ToastUtils;

import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class AddCoursePlanDialog extends BaseToUpDialog {

    private RelativeLayout rlPlanCycle;
    private TextView tvPlanCycle;
    private RelativeLayout rlRemindTime;
    private TextView tvRemindTime;
    private Switch shMsgRemind;
    private FlexboxLayout flRelation;
    /**
     * 1 while the message-remind switch is on and 0 after it is turned off; it starts at 1 before
     * any toggle happens.
     */
    private int isShortMessage = 1;
    private TextView tvAddCoursePlanCancel;
    private TextView tvAddCoursePlanOk;
    /**
     * Held by reference, not copied, so label clicks change the caller's beans. It must be
     * non-null by the time init runs, which reads its size.
     */
    private List<LinkLabelBean> mList;
    private TextViewOnClickListener listener;
    /**
     * Receives the OK button's click; the dialog does not dismiss itself when OK is pressed, so
     * closing it is left to this listener.
     */
    private View.OnClickListener addCoursListener;

    @SuppressLint("ValidFragment")
    public AddCoursePlanDialog(List<LinkLabelBean> mList) {
        this.mList = mList;
    }

    public static AddCoursePlanDialog newInstance(List<LinkLabelBean> mList) {
        return new AddCoursePlanDialog(mList);
    }

    /**
     * The context must be an Activity, or the cast throws a ClassCastException. The fragment is
     * added with no container, so it appears only as a dialog.
     */
    public void showDialog(Context activity) {
        FragmentTransaction transaction = ((Activity) activity).getFragmentManager().beginTransaction();
        transaction.add(this, "StudentRelationDialog");
        // Allowing state loss keeps the commit from throwing after the activity has saved its
        // state, at the cost of the dialog possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected Dialog createDialog() {
        // The dialog built here holds the layout whose views init later looks up through
        // getDialog(), so those ids must exist in dialog_course_plan.
        final Dialog dialog = new Dialog(getContext(), R.style.BottomtoUpDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_course_plan);
        dialog.setCanceledOnTouchOutside(true);
        // Gravity and match-parent width are written back into the window attributes so the sheet
        // spans the screen width and sits at the bottom.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        init();
    }

    public void init() {
        rlPlanCycle = getDialog().findViewById(R.id.rl_plan_cycle);
        tvPlanCycle = getDialog().findViewById(R.id.tv_plan_cycle);
        rlPlanCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseCycleDialog courseCycleDialog = CourseCycleDialog.newInstance();
                // The joined string of chosen days only reaches this callback when at least one
                // day was picked; here it is shown in a toast.
                courseCycleDialog.setItemClickListener(new CourseCycleDialog.WeekListener() {
                    @Override
                    public void getWeekDay(View view, String str) {
                        ToastUtils.show("days  " + str);
                    }
                });
                courseCycleDialog.showDialog(getContext());
            }
        });

        rlRemindTime = getDialog().findViewById(R.id.rl_remind_time);
        tvRemindTime = getDialog().findViewById(R.id.tv_remind_time);
        rlRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        shMsgRemind = getDialog().findViewById(R.id.sh_msg_remind);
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
        // Label views for every list entry are appended here, and checkLabeel clears and refills
        // this same layout.
        flRelation = (FlexboxLayout) getDialog().findViewById(R.id.fl_course_list);
        tvAddCoursePlanCancel = (TextView) getDialog().findViewById(R.id.tv_add_course_plan_cancel);
        tvAddCoursePlanCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAddCoursePlanOk = getDialog().findViewById(R.id.tv_add_course_plan_ok);
        tvAddCoursePlanOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no OK listener set, the click does nothing and the dialog stays open.
                if (addCoursListener != null) {
                    addCoursListener.onClick(v);
                }
            }
        });

        // Draws labels in list order; an empty list leaves the flexbox empty.
        for (int i = 0; i < mList.size(); i++) {
            addChildToFlexboxLayout(mList.get(i));
        }
    }


    private void addChildToFlexboxLayout(final LinkLabelBean relationBean) {
        // Inflating with a null parent means the flexbox supplies default layout params when the
        // view is added.
        View label = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_activity_label_content_120, null);
        final TextView tv = label.findViewById(R.id.tv_item_content);
        tv.setText(relationBean.getStr());
        // The bean is stored as the view's tag so the view carries the entry it was built from.
        label.setTag(relationBean);
        // Selection is shown through the view's selected state plus a light or dark text color,
        // taken from the bean each time the label is built.
        if (relationBean.isSelect()) {
            tv.setSelected(true);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            tv.setSelected(false);
            tv.setTextColor(Color.parseColor("#333333"));
        }
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click changes selection only when a label listener is registered; without one,
                // labels do not respond.
                if (listener != null){
                    // Single selection: the clicked bean is marked and every bean not equal to it
                    // is cleared. With three labels and the second clicked, only the second stays
                    // selected.
                    relationBean.setSelect(true);
                    for (LinkLabelBean bean :mList) {
                        if (!bean.equals(relationBean)){
                            bean.setSelect(false);
                        }
                    }
                    // All label views are rebuilt from the updated beans, since the existing views
                    // do not repaint themselves when bean fields change.
                    checkLabeel();
                    listener.textViewOnClick(tv);
                }
            }
        });
        flRelation.addView(label);
    }

    /**
     * Removes every label and re-inflates one per bean, so the displayed selection always matches
     * mList after a click.
     */
    private void checkLabeel() {
        flRelation.removeAllViews();
        for (LinkLabelBean bean : mList) {
            addChildToFlexboxLayout(bean);
        }
    }

    public void setItemClickListener(TextViewOnClickListener listener) {
        this.listener = listener;
    }

    public void addCourseClickListener(View.OnClickListener addCoursListener) {
        this.addCoursListener = addCoursListener;
    }

    public void pickRemindTime(Context context, final TextView textView) {
        // Only the hour and minute wheels are enabled, matching the HH:mm text written back into
        // the given TextView when a time is confirmed; the picker is shown immediately.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtils.dateToString(date, "HH:mm");
                textView.setText(time);
            }
        })
                .setCancelColor(Color.parseColor("#B8B8B8"))
                .setTitleText("时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#F0B537"))
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();
        pvTime.show();

    }
}
