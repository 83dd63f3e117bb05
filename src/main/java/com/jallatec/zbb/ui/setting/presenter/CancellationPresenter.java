/*
 * Presenter for account cancellation: queryCancellation calls the login service's cancellation
 * endpoint and, on code 200, tells the view through cancellationSuccess; any other code shows the
 * server message as a toast.
 */
package com.jallatec.zbb.ui.setting.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.setting.view.CancellationView;
import com.hjq.toast.ToastUtils;

/**
 * 描述：注销账号
 */

public class CancellationPresenter extends BasePresenter<CancellationView> {

    /**
     * Declared here, so it hides the base presenter's field of the same name; the callbacks below
     * use this copy.
     */
    private CancellationView mView;

    public CancellationPresenter(CancellationView view) {
        super(view);

        mView = view;
    }

    /**
     * 注销账号
     *
     */
    public void queryCancellation(){


        // The raw BaseResponseData type leaves the payload untyped, since only the code and
        // message are read.
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryCancellation(), new BaseObserver<BaseResponseData>() {

            @Override
            public void onNext(BaseResponseData responseData) {

                try {
                    if (responseData.getCode() == 200) {
                        mView.cancellationSuccess();
                    } else {
                        ToastUtils.show(responseData.getMsg());
                    }
                } catch (Exception e) {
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
