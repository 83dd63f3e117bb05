/*
 * Third build step: it shows interest labels from BuildListModel in a flex layout, lets the user
 * toggle up to five, and turns the checked ones into a comma-separated id string on the shared
 * record. The checked flags live on the shared AppInterestBean objects while selectedCount tracks
 * how many are set; setCheckData recounts it and each tap adjusts it before the layout is redrawn.
 * The step button only forwards the click, so stepFinish must be called separately to write the
 * interests.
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

import java.util.ArrayList;
import java.util.List;

public class BuildStudentDataStep3Fragment extends BaseBuildFragment {

    /**
     * Must equal the number of checked beans for the five-label cap to hold; setCheckData resets
     * it and counts again.
     */
    private int selectedCount;//当前已选中的个数

    @BindView(R.id.fl_student_hobby)
    FlexboxLayout flStudentHobby;
    @BindView(R.id.tv_build_step_3)
    TextView tvBuildStep3;
    private List<BuildListModel.AppInterestBean> appInterest;
    /**
     * 存储已经选择的所有兴趣爱好
     */
    private List<BuildListModel.AppInterestBean> mSelecteHobbyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_build_student_step_3;
    }


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initView(rootView);
    }

    private void initView(View rootView) {
        // Unlike the earlier steps, pressing this button writes nothing to the record; interests
        // reach it only through stepFinish.
        tvBuildStep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * 初始化学生兴趣爱好数据
     * 最多选择5个兴趣爱好标签
     */
    private void addChildToFlexboxLayout(final BuildListModel.AppInterestBean appInterestBean) {
        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_activity_label_content, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_item_content);
            textView.setText(appInterestBean.getInterestName());
            view.setTag(appInterestBean);
            if (appInterestBean.isChecked()) {
                textView.setSelected(true);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView.setSelected(false);
                textView.setTextColor(Color.parseColor("#7A7A7A"));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A checked label is uncounted first, so unchecking works even at the cap.
                    // Example: with 5 checked, tapping a checked one drops the count to 4 and
                    // unchecks it, while tapping an unchecked one keeps 5 and shows the limit
                    // toast.
                    if (appInterestBean.isChecked()) {
                        selectedCount--;
                    }
                    if (selectedCount < 5) {
                        if (!appInterestBean.isChecked()) {
                            selectedCount++;
                        }
                        appInterestBean.setChecked(!appInterestBean.isChecked());
                        checkLabeel();
                    } else {
                        ToastUtils.show("最多只能选择5个标签");
                    }

                }
            });
            flStudentHobby.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查是否点击对应的标签
     */
    private void checkLabeel() {
        // Removing the views first keeps one label per bean when the layout is redrawn.
        flStudentHobby.removeAllViews();
        for (BuildListModel.AppInterestBean appInterestBean : appInterest) {
            addChildToFlexboxLayout(appInterestBean);
        }
    }

    /**
     * Copies only the id and name of each checked bean into mSelecteHobbyList, then joins the ids
     * with commas; for example, checked ids 3 and 8 give "3,8". With none checked it shows a toast
     * and returns the record without touching interestId.
     */
    public AppAccountModel.UserArchives stepFinish() {
        mSelecteHobbyList.clear();
        for (int i = 0; appInterest != null && i < appInterest.size(); i++) {
            if (appInterest.get(i).isChecked()) {
                BuildListModel.AppInterestBean appInter = new BuildListModel.AppInterestBean();
                appInter.setInterestId(appInterest.get(i).getInterestId());
                appInter.setInterestName(appInterest.get(i).getInterestName());
                mSelecteHobbyList.add(appInter);
            }
        }
        String nameAll = "";
        if (mSelecteHobbyList.size() == 0) {
            ToastUtils.show("请至少选择1个标签");
        } else {
            // The single-item branch gives the same result as the loop, which puts a comma after
            // every id except the last.
            if (mSelecteHobbyList.size() == 1) {
                nameAll += mSelecteHobbyList.get(0).getInterestId();
            } else {
                for (int i = 0; i < mSelecteHobbyList.size(); i++) {
                    if (i == mSelecteHobbyList.size() - 1) {
                        nameAll += mSelecteHobbyList.get(i).getInterestId();
                    } else {
                        nameAll += mSelecteHobbyList.get(i).getInterestId() + ",";
                    }
                }
            }
            studentDataModel.setInterestId(nameAll);
        }
        return studentDataModel;
    }

    @Override
    public void setCheckData(AppAccountModel.UserArchives studentDataModel, BuildListModel buildListModel) {
        super.setCheckData(studentDataModel, buildListModel);
        appInterest = buildListModel.getAppInterest();
        if (appInterest == null || appInterest.size() == 0) {
            return;
        }
        // 按已勾选的标签重新计数，保证最多5个的限制
        selectedCount = 0;
        try {
            for (int i = 0; i < appInterest.size(); i++) {
                if (studentDataModel != null) {
                    if (!TextUtils.isEmpty(studentDataModel.getInterestId())) {
                        String hobby = studentDataModel.getInterestId();
                        String[] aa = hobby.split(",");
                        for (int j = 0; j < aa.length; j++) {
                            // Stored ids are compared as strings, so "3" matches an id of 3 but "
                            // 3" does not; beans that are already checked stay checked, because no
                            // flag is cleared first.
                            if (TextUtils.equals(String.valueOf(appInterest.get(i).getInterestId()), aa[j])) {
                                appInterest.get(i).setChecked(true);
                            }
                        }
                    }
                }
                // Example: a record holding "2,5" that matches two beans, with no others checked,
                // leaves selectedCount at 2.
                if (appInterest.get(i).isChecked()) {
                    selectedCount++;
                }
                addChildToFlexboxLayout(appInterest.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
