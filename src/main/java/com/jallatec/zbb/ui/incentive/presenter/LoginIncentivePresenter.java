/*
 * Login incentive presenter: it adds no behavior and only fixes BasePresenter's view type to the
 * incentive view.
 */
package com.jallatec.zbb.ui.incentive.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.incentive.view.ILoginIncentiveView;

public class LoginIncentivePresenter extends BasePresenter<ILoginIncentiveView> {
    public LoginIncentivePresenter(ILoginIncentiveView view) {
        super(view);
    }
}
