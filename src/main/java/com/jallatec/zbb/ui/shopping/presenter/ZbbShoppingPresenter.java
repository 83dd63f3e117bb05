/*
 * Presenter bound to an IShoppingView; it only hands the view to BasePresenter and issues no
 * requests.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.shopping.view.IShoppingView;

/**
 * <pre>
 *     desc   :商城
 * </pre>
 */
public class ZbbShoppingPresenter extends BasePresenter<IShoppingView> {

    public ZbbShoppingPresenter(IShoppingView mView) {
        super(mView);
    }
}
