/*
 * Backs the verification-code screen: it resends codes, logs in or creates a user from a typed
 * code, binds a phone to an authorization, and checks whether a student profile exists. toLogin
 * dispatches on the type string, sending KEY_SEND to the older login endpoint and KEY_CREATE to
 * the code-login endpoint. Both paths pass the LoginModel and the caller's int straight back
 * through toVerifyCodeLogin. Each request builds a map into a RequestBody, subscribes through
 * addSubscribe, and toasts the server message on any code other than 200.
 */
package com.jallatec.zbb.ui.login.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.login.model.LoginModel;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.login.view.IVerifycationView;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class VerifycationPresenter extends BasePresenter<IVerifycationView> {


    /**
     * toLogin acts only on these two type values, and TextUtils.equals compares them
     * case-sensitively.
     */
    public static final String KEY_SEND = "send";
    public static final String KEY_CREATE = "create";

    /**
     * Declaring mView here hides the one inherited from BasePresenter, so the handlers below use
     * this field, which the constructor sets to the same view.
     */
    private IVerifycationView mView;

    public VerifycationPresenter(IVerifycationView sendcodeView) {
        super(sendcodeView);
        this.mView = sendcodeView;
    }

    /**
     * Any other type, null included, matches neither branch, so no request is sent and the view
     * gets no callback; for example, "create" goes to creatNewUser and "send" goes to queryLogin.
     */
    public void toLogin(String phone, String codeView, String type, int objcet) {
        if (TextUtils.equals(KEY_CREATE, type)) {
            creatNewUser(phone, codeView, objcet);
        } else if (TextUtils.equals(KEY_SEND, type)) {
            queryLogin(phone, codeView, objcet);
        }
    }

    /**
     *     验证码登录
     */
    private void queryLogin(String phone, String codeView, int objcet) {
        // Only mobile and code are posted; objcet is not sent but is captured by the observer and
        // handed back with the result.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", codeView);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryLogin(requestBody), new BaseObserver<BaseResponseData<LoginModel>>() {
            @Override
            public void onNext(BaseResponseData<LoginModel> model) {
                try {
                    if (model.getCode() == 200) {
                        mView.toVerifyCodeLogin(model.getData(), objcet);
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

    /**
     * Uses the same body and handling as queryLogin, but posts to the code-login endpoint, so the
     * two paths differ only in the URL; there is no source field here, unlike
     * LoginPresenter.queryUserLogin.
     */
    private void creatNewUser(String phone, String codeView, int objcet) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", codeView);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryUserLogin(requestBody), new BaseObserver<BaseResponseData<LoginModel>>() {
            @Override
            public void onNext(BaseResponseData<LoginModel> data) {
                try {
                    if (data.getCode() == 200) {
                       mView.toVerifyCodeLogin(data.getData(), objcet);
                    } else {
                        ToastUtils.show(data.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are passed to super.onError for this request.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getLoginCode(String phone, TextView codeView) {
        // The view is updated before the request is sent, so the screen reacts even if the send
        // later fails; a failure only shows the server message.
        mView.loginNext(codeView);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("invitationCode", "");
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).querySendCode(requestBody), new BaseObserver<BaseResponseData<LoginModel>>() {
            @Override
            public void onNext(BaseResponseData<LoginModel> model) {
                try {
                    // Only a non-200 reply needs handling, because the view was already updated
                    // before the call.
                    if (model.getCode() != 200) {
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

    /**
     * uniqueId goes into the map as an Integer. Success calls bindSuccess, and errors are passed
     * to super.onError.
     */
    public void queryAuthorizationBinding(String phone, int uniqueId, int authorizationType) {
        Map<String, Object> map = new HashMap<>();
        // No input checks run here, so an empty phone is posted as given.
        map.put("authorizationType", authorizationType);
        map.put("uniqueId", uniqueId);
        map.put("mobile", phone);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryAuthorizationBinding(requestBody), new BaseObserver<BaseResponseData<LoginModel>>() {
            @Override
            public void onNext(BaseResponseData<LoginModel> model) {
                try {
                    if (model.getCode() == 200) {
                        mView.bindSuccess();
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

    //查询用户档案，判断是否需要建立学生资料
    public void checkStudentData() {
        // The request goes through MainServiceApi rather than the login API.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryUserArchives(), new BaseObserver<BaseResponseData<AppAccountModel>>() {
            @Override
            public void onNext(BaseResponseData<AppAccountModel> model) {
                try {
                    if (model.getCode() == 200) {
                        // A null userId means the profile has no student data yet, so the view
                        // gets true; a present id gives false. If data or userArchives is null,
                        // the chain throws, the catch prints it, and the view gets no answer.
                        mView.isBuildStudentData(model.getData().getUserArchives().getUserId() == null);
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
