/*
 * Second build step: it shows the class options from BuildListModel as tappable labels in a flex
 * layout and lets one be checked. The checked flag lives on the shared AppClassBean objects, and
 * every tap redraws all labels from those flags. toStep3, run by the step button, writes the
 * checked class id into the shared record and only then calls the base click listener.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class BuildStudentDataStep2Fragment extends BaseBuildFragment {

    @BindView(R.id.fl_student_grade)
    FlexboxLayout flStudentGrade;
    @BindView(R.id.tv_build_step_2)
    TextView tvBuildStep2;

    private AppAccountModel accountModel;
    private List<BuildListModel.AppClassBean> appClass;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_build_student_step_2;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        tvBuildStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toStep3(v);
            }
        });
    }

    /**
     * Each label is drawn from its bean's checked flag: a checked bean gives a selected label with
     * white text, an unchecked one an unselected label with a different text color.
     */
    private void addChildToFlexboxLayout(final BuildListModel.AppClassBean appGradeBean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mudule_item_flex_textview, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_flex_layout);
        textView.setText(appGradeBean.getClassName());
        view.setTag(appGradeBean);
        if (appGradeBean.isChecked()) {
            textView.setSelected(true);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            textView.setSelected(false);
            textView.setTextColor(Color.parseColor("#C9C9C9"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice: the tapped bean is checked, every bean not equal to it is
                // unchecked, and the layout is redrawn. Example: with classes A, B, C and B
                // checked, tapping C leaves only C checked.
                appGradeBean.setChecked(true);
                for (BuildListModel.AppClassBean appClassBean : appClass) {
                    if (!appClassBean.equals(appGradeBean)) {
                        appClassBean.setChecked(false);
                    }
                }
                checkLabeel();
            }
        });
        flStudentGrade.addView(view);
    }

    /**
     * 检查是否点击对应的标签
     */
    private void checkLabeel() {
        // The views are removed first so a redraw does not append a second copy of each label.
        flStudentGrade.removeAllViews();
        for (BuildListModel.AppClassBean appGradeBean : appClass) {
            addChildToFlexboxLayout(appGradeBean);
        }
    }


    /**
     * If several beans are checked the last one in list order wins; a checked class with an empty
     * name counts as no choice, shows the toast and leaves classId and the listener untouched.
     */
    public void toStep3(View view) {
        String className = "";
        int claassId = 0;
        if (appClass != null && appClass.size() > 0) {
            for (int i = 0; i < appClass.size(); i++) {
                if (appClass.get(i).isChecked()) {
                    className = appClass.get(i).getClassName();
                    claassId = appClass.get(i).getClassId();
                }
            }
        }
        if (TextUtils.isEmpty(className)) {
            ToastUtils.show("请选择一个标签");
            return;
        } else {
            studentDataModel.setClassId(claassId);
        }
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void setCheckData(AppAccountModel.UserArchives studentDataModel, BuildListModel buildListModel) {
        // An empty or null class list returns before any label is drawn, so toStep3 then finds no
        // choice and shows its toast.
        appClass = buildListModel.getAppClass();
        if (appClass == null || appClass.size() == 0) {
            return;
        }
        try {
            for (int i = 0; i < appClass.size(); i++) {
                if (studentDataModel != null) {
                    if (studentDataModel.getClassId()!=null){
                        // A bean whose class id equals the record's is marked checked before its
                        // label is drawn, so an existing record opens with its class selected.
                        if (studentDataModel.getClassId() == appClass.get(i).getClassId()) {
                            appClass.get(i).setChecked(true);
                        }
                    }
                }
                addChildToFlexboxLayout(appClass.get(i));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
