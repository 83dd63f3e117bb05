/*
 * Binds an IMineWarmView to BasePresenter without adding requests or state of its own.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.view.IMineWarmView;

public class MineWarmPresenter extends BasePresenter<IMineWarmView> {

    public MineWarmPresenter(IMineWarmView view) {
        super(view);
    }
}
