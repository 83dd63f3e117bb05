/*
 * Presenter bound to an IPackagePayView that only passes the view to BasePresenter and defines no
 * requests of its own.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.shopping.view.IPackagePayView;

/**
 * <pre>
 *     desc   :套餐支付
 * </pre>
 */
public class PackagePayPresenter extends BasePresenter<IPackagePayView> {

    public PackagePayPresenter(IPackagePayView mView) {
        super(mView);
    }
}
