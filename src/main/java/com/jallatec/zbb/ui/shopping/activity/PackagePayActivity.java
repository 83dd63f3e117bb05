/*
 * Hosts the package payment screen with PackagePayPresenter and the activity_package_pay layout;
 * initView is empty, so the screen shows only what the layout declares.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.os.Bundle;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.shopping.presenter.PackagePayPresenter;
import com.jallatec.zbb.ui.shopping.view.IPackagePayView;

public class PackagePayActivity extends BaseMvpCompatActivity<PackagePayPresenter> implements IPackagePayView {
    @Override
    protected PackagePayPresenter createPresenter() {
        // Assigns the inherited presenter field as well as returning the new instance.
        return presenter = new PackagePayPresenter(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_package_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
