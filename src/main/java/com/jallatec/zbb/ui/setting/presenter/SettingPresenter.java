/*
 * Presenter for the settings screen: queryLogout calls the login service's logout endpoint and, on
 * code 200, tells the view logoutSuccess. Any other code shows the server message as a toast, and
 * an exception thrown in the callback is only printed.
 */
package com.jallatec.zbb.ui.setting.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.login.model.LoginModel;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.setting.view.ISettingView;
import com.hjq.toast.ToastUtils;

/**
 * 描述：设置
 */

public class SettingPresenter extends BasePresenter<ISettingView> {

    /**
     * Private field that hides the base presenter's mView; the logout callback reads this one.
     */
    private ISettingView mView;

    public SettingPresenter(ISettingView view) {
        super(view);

        mView = view;
    }

    /**
     * 退出登录
     */
    public void queryLogout() {
        // The LoginModel payload is typed but never read; only the code and message matter here.
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryLogout(), new BaseObserver<BaseResponseData<LoginModel>>() {
            @Override
            public void onNext(BaseResponseData<LoginModel> classIdBaseResponseData) {

                try {
                    if (classIdBaseResponseData.getCode() == 200) {
                        mView.logoutSuccess();
                    } else {
                        ToastUtils.show(classIdBaseResponseData.getMsg());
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
