/*
 * First build step: it collects name, gender, birth date, relation to the student and a two-way
 * choice read back through getLearnState, then copies them into the shared UserArchives record.
 * setCheckData supplies the relation list that both the relation dialog and the name-to-id lookup
 * use, so it must run before either is used. Pressing the step button validates the text fields,
 * fills the record, and only then forwards the click to the listener held by the base class.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.dialog.StudentRelationDialog;
import com.jallatec.zbb.ui.main.interfaces.TextViewOnClickListener;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.widget.ItemInputView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteCalligraphyView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteGenderView;
import com.jallatec.zbb.ui.main.widget.ItemSelecteLayoutView;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.utils.PickerViewUtil;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class BuildStudentDataStep1Fragment extends BaseBuildFragment {

    @BindView(R.id.isv_view_input_name)
    ItemInputView isvViewInputName;
    @BindView(R.id.isgv_view_selecte_gender)
    ItemSelecteGenderView isgvViewSelecteGender;
    @BindView(R.id.isv_view_build_date)
    ItemSelecteLayoutView isvViewBuildDate;
    @BindView(R.id.isv_view_relation)
    ItemSelecteLayoutView isvViewRelation;
    @BindView(R.id.iscv_calligraphy_selecte)
    ItemSelecteCalligraphyView iscvCalligraphySelecte;
    @BindView(R.id.tv_build_step_1)
    TextView tvBuildStep1;
    private List<BuildListModel.AppRelationBean> appRelation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_build_student_step_1;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        isvViewInputName.setHintText("请输入学生姓名");
        // Gender starts at 0, the same value the male click sets; the female click sets 1, and
        // getGender is read back when the step is submitted.
        isgvViewSelecteGender.setMaleSelected(0);
        isgvViewSelecteGender.setMaleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isgvViewSelecteGender.setMaleSelected(0);
            }
        });
        isgvViewSelecteGender.setFemaleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isgvViewSelecteGender.setMaleSelected(1);
            }
        });
        isvViewBuildDate.setHintText("请选择出生日期");
        isvViewBuildDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker is handed the item's own TextView; toStep2 then requires
                // getSelectedText on this item to be non-empty.
                showTimePick(isvViewBuildDate);
            }
        });
        isvViewRelation.setHintText("您与学生的关系");
        isvViewRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appRelation stays null until setCheckData runs, and in that case
                // showRelationDialog returns without showing anything.
                showRelationDialog(appRelation, isvViewRelation);
            }
        });
        iscvCalligraphySelecte.setCalligraphyOnClickListener(new ItemSelecteCalligraphyView.CalligraphyOnClickListener() {
            @Override
            public void leftOnClick(View view) {
                iscvCalligraphySelecte.setCalligraphySelected(0);
            }

            @Override
            public void rightOnClick(View view) {
                iscvCalligraphySelecte.setCalligraphySelected(1);
            }
        });
        tvBuildStep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toStep2(v);
            }
        });
    }

    /**
     * Checks run in the order name, birth date, relation; the first empty one shows a toast and
     * returns, so the record is left untouched and the listener is not called.
     */
    private void toStep2(View view) {
        if (TextUtils.isEmpty(isvViewInputName.getItemText())) {
            ToastUtils.show("学生姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(isvViewBuildDate.getSelectedText())) {
            ToastUtils.show("出生日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(isvViewRelation.getSelectedText())) {
            ToastUtils.show("您与学生的关系不能为空");
            return;
        }
        studentDataModel.setUserName(isvViewInputName.getItemText());
        studentDataModel.setSex(isgvViewSelecteGender.getGender());
        studentDataModel.setBirthday(isvViewBuildDate.getSelectedText());
        // The relation is stored as an id by matching the displayed name against each entry; if
        // several share the name the last one wins, and if none matches the previous relationId
        // stays. Example: selected text equal to the name of entry 2 of 3 stores entry 2's id.
        for (int i = 0; i < appRelation.size(); i++) {
            if (TextUtils.equals(appRelation.get(i).getRelationName(), isvViewRelation.getSelectedText())) {
                studentDataModel.setRelationId(appRelation.get(i).getRelationId());
            }
        }
        studentDataModel.setIsStudy(iscvCalligraphySelecte.getLearnState());
        // The listener is called only after every field is written, so whoever receives the click
        // sees the complete step-one data.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void showRelationDialog(List<BuildListModel.AppRelationBean> appRelation, ItemSelecteLayoutView itemSelecteLayout) {
        if (appRelation == null) {
            return;
        }
        StudentRelationDialog studentRelationDialog = StudentRelationDialog.newInstance(appRelation);
        studentRelationDialog.setItemClickListener(new TextViewOnClickListener() {
            @Override
            public void textViewOnClick(TextView textView) {
                // The tapped TextView's text becomes the item's selected text, the same string
                // toStep2 later matches against relation names.
                itemSelecteLayout.setItemSelecteText(textView.getText().toString());
            }
        });
        studentRelationDialog.showDialog(getActivity());
    }

    /**
     * 时间选择器
     */
    private void showTimePick(ItemSelecteLayoutView itemSelecteLayoutView) {
        PickerViewUtil.pickBithDay(itemSelecteLayoutView.getTextView(), null);
    }

    @Override
    public void setCheckData(AppAccountModel.UserArchives studentDataModel, BuildListModel buildListModel) {
        super.setCheckData(studentDataModel, buildListModel);
        // The list is kept by reference, so toStep2 and the dialog both work on this
        // BuildListModel's entries; the super call only performs null checks.
        appRelation = buildListModel.getAppRelation();
    }
}
