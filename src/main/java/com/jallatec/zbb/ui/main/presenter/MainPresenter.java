/*
 * Loads the account outline from queryAppUserOutline and routes the outcome to the main view. A
 * 200 response hands the AppAccountModel payload to setMineData. A 406 calls loginFailed before
 * the server message is toasted, and any other code only toasts the message. Stream errors go to
 * BaseObserver's onError.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMainView;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.hjq.toast.ToastUtils;

public class MainPresenter extends BasePresenter<IMainView> {

    /**
     * Holds the view passed to the constructor; every callback in this class reaches the view
     * through this field.
     */
    private IMainView mineView;


    public MainPresenter(IMainView view) {
        super(view);
        this.mineView = view;
    }

    public void queryAccountData() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryAppUserOutline(), new BaseObserver<BaseResponseData<AppAccountModel>>() {
            @Override
            public void onNext(BaseResponseData<AppAccountModel> accountDataBaseResponseData) {
                try {
                    if (accountDataBaseResponseData.getCode() == 200) {
                        AppAccountModel accountData = accountDataBaseResponseData.getData();
                        mineView.setMineData(accountData);
                    } else if (accountDataBaseResponseData.getCode() == 406) {
                        // Apart from 200, code 406 is the only one that calls the view back; the
                        // view is told first, then the message is toasted.
                        mineView.loginFailed();
                        ToastUtils.show(accountDataBaseResponseData.getMsg());
                    } else {
                        ToastUtils.show(accountDataBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions from reading the response or from the view callbacks are printed
                    // and swallowed, so they never reach onError.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
