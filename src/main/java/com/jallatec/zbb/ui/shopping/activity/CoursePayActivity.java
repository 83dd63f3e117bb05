/*
 * Hosts a course payment screen driven by CoursePayPresenter; it reuses the package payment layout
 * and does no view setup of its own.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.os.Bundle;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.shopping.presenter.CoursePayPresenter;
import com.jallatec.zbb.ui.shopping.view.ICoursePayView;

public class CoursePayActivity extends BaseMvpCompatActivity<CoursePayPresenter> implements ICoursePayView {
    @Override
    protected CoursePayPresenter createPresenter() {
        // Stores the new presenter in the inherited field as well as returning it.
        return presenter = new CoursePayPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_package_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
