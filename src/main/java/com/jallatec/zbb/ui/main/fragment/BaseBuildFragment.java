/*
 * Shared base for the student-archive step fragments: it holds the UserArchives record that each
 * step writes into and the click listener a step calls to hand control back. The record field is
 * set only by setCheckStudentModel, so that call must come before a step reads or fills it.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.jallatec.zbb.base.fragment.BaseFragment;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.model.StudentDataModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;

public class BaseBuildFragment extends BaseFragment {

    protected AppAccountModel.UserArchives studentDataModel;

    protected View.OnClickListener clickListener;

    public interface StepButtonOnClickListener {
        public void buttonOnClick(View v, StudentDataModel studentDataModel);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

    }

    public void setButtonClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

    }

    public void setCheckStudentModel(AppAccountModel.UserArchives studentDataModel) {
        this.studentDataModel = studentDataModel;
    }

    /**
     * Subclasses override this to receive their option lists; this version only tests both
     * arguments for null and changes no state.
     */
    public void setCheckData(AppAccountModel.UserArchives studentDataModel, BuildListModel buildListModel) {
        if (studentDataModel != null && buildListModel != null) {
        }
    }

}
