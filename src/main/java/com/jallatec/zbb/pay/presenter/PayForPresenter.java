/*
 * Presenter tied to an IPayForView through BasePresenter's constructor, offering payMethod for an
 * order id and an order type.
 */
package com.jallatec.zbb.pay.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.pay.view.IPayForView;

public class PayForPresenter extends BasePresenter<IPayForView> {
    public PayForPresenter(IPayForView view) {
        super(view);
    }

    public void payMethod(String orderId, int orderType) {
    }
}
