/*
 * Fetches account information with a parameterless call to MainServiceApi.querywebSailInfo. It
 * passes the result to ISuccessfulRegistrationView. On code 200 the whole
 * SuccessfulRegistrationModel goes to setData; any other code shows the server message as a toast.
 * Errors thrown while handling are printed, and transport failures are left to BaseObserver.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.SuccessfulRegistrationModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.ISuccessfulRegistrationView;
import com.hjq.toast.ToastUtils;

public class SuccessfulRegistrationPresenter extends BasePresenter<ISuccessfulRegistrationView> {

    /**
     * The view the callback reports to; the superclass receives the same instance.
     */
    private ISuccessfulRegistrationView mView;

    public SuccessfulRegistrationPresenter(ISuccessfulRegistrationView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 账号信息
     */
    public void queryAccountData() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).querywebSailInfo(), new BaseObserver<BaseResponseData<SuccessfulRegistrationModel>>() {

            @Override
            public void onNext(BaseResponseData<SuccessfulRegistrationModel> response) {
                try {
                    if (response.getCode() == 200) {
                        SuccessfulRegistrationModel data = response.getData();
                        // The model is forwarded as received; if it is null, setData is still
                        // called with null.
                        mView.setData(data);
                    } else {
                        // The view is not notified on failure, so whatever it showed before
                        // remains.
                        ToastUtils.show(response.getMsg());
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
