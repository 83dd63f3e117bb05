/*
 * Presenter behind the account screen: it loads the user's works list, then the account details,
 * and saves edited account data, each through a SettingServiceApi call passed to addSubscribe.
 * Loading is chained: queryJobList calls queryAccountInfo only after the works request returns
 * code 200, so on that path the view gets the works before the account info. Any other code shows
 * the server message as a toast, and request failures go to BaseObserver's onError.
 */
package com.jallatec.zbb.ui.setting.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.setting.model.AccountWorkModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.ui.setting.view.IAccountView;
import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

public class AccountPresenter extends BasePresenter<IAccountView> {

    /**
     * Keeps the view given to the constructor; the save callback in queryEditAccountData reports
     * through the inherited mView instead.
     */
    private IAccountView accountView;
    public AccountPresenter(IAccountView view) {
        super(view);
        accountView = view;
    }

    /**
     * 个人作品
     *
     */
    public void queryJobList(){

            // Starts the works request; the account-info request runs only from inside this
            // success callback.
            addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryAppworkList(), new BaseObserver<BaseResponseData<AccountWorkModel>>() {

                @Override
                public void onNext(BaseResponseData<AccountWorkModel> accountModelBaseResponseData) {

                    // An exception thrown by the view callback or by the chained request is caught
                    // and only printed, so the screen shows no message for it.
                    try {
                        if (accountModelBaseResponseData.getCode() == 200) {
                            accountView.queryAccountWorkResult(accountModelBaseResponseData.getData());

                            // 查询账号信息
                            queryAccountInfo();

                        } else {
                            ToastUtils.show(accountModelBaseResponseData.getMsg());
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

    public void queryAccountInfo(){
        addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryAccountInfo(), new BaseObserver<BaseResponseData<AppAccountModel>>() {

            @Override
            public void onNext(BaseResponseData<AppAccountModel> accountModelBaseResponseData) {

                // Unlike the other callbacks here this one has no try/catch, so an exception from
                // the view callback propagates out of onNext.
                if (accountModelBaseResponseData.getCode() == 200) {
                    accountView.queryAccountResult(accountModelBaseResponseData.getData());


                } else {
                    ToastUtils.show(accountModelBaseResponseData.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }



    /**
     * 保存修改信息
     *
     */
    public void queryEditAccountData(AppAccountModel model){

            // Only the nested getAppAccount() object is serialized into the body, not the whole
            // model; a null model throws here before any request is sent.
            RequestBody requestBody = RequestBodyUtil.getRequestBody(model.getAppAccount());
            addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountInfo(requestBody), new BaseObserver<BaseResponseData<AppAccountModel>>() {

                @Override
                public void onNext(BaseResponseData<AppAccountModel> accountModelBaseResponseData) {

                    try {
                        if (accountModelBaseResponseData.getCode() == 200) {
                            // Signals success only; the returned AppAccountModel is not passed on
                            // to the view.
                            mView.queryChangeData();

                        } else {
                            ToastUtils.show(accountModelBaseResponseData.getMsg());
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
