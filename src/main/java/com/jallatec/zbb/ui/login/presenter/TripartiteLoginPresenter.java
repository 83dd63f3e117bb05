/*
 * Sends a verification code for the tripartite-login screen after checking the phone number, then
 * tells the view which way to continue. On a 200 reply it stores the number under zbb_phone_num
 * and passes the phone and the reply's type string to loginNext; any other code shows the server
 * message. The checks and the request body match LoginPresenter.getLoginCode, but here the reply
 * is read as a LoginModel.
 */
package com.jallatec.zbb.ui.login.presenter;

import android.text.TextUtils;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.login.model.LoginModel;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.login.view.ITripartiteLoginView;
import com.jallatec.zbb.utils.MathUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class TripartiteLoginPresenter extends BasePresenter<ITripartiteLoginView> {


    private ITripartiteLoginView loginView;

    public TripartiteLoginPresenter(ITripartiteLoginView loginView) {
        super(loginView);
        this.loginView = loginView;
    }

    /**
     * An empty number returns after a toast, and a number that fails isChinaPhoneLegal shows a
     * format toast, so in both cases nothing is sent.
     */
    public void getLoginCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (MathUtils.isChinaPhoneLegal(phone)) {
            queryLoginCode(phone);
        } else {
            ToastUtils.show("手机号码格式有误,请重新输入");
        }
    }

    private void queryLoginCode(final String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // invitationCode is always empty, as in the other send-code requests.
        map.put("invitationCode", "");
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).querySendCode(requestBody),new BaseObserver<BaseResponseData<LoginModel>>() {
                    @Override
                    public void onNext(BaseResponseData<LoginModel> model) {
                        try {
                            if (model.getCode() == 200) {
                                ZbbSpUtil.saveStringData("zbb_phone_num", phone);

                                // If data is null, getType throws and the catch prints it, so the
                                // view is not advanced even though the phone number has already
                                // been stored.
                                loginView.loginNext(phone, model.getData().getType());
                            } else {
                                ToastUtils.show(model.getMsg());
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
