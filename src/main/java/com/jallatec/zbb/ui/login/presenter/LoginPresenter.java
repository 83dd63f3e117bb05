/*
 * Drives the phone-number login screen: it checks input, sends a verification code, and then logs
 * in by code, binds a phone to an authorized account, or logs in by authorization. Each request
 * builds a map, turns it into a RequestBody with RequestBodyUtil, and hands the Observable to
 * addSubscribe with a BaseObserver. On code 200 the handlers store account values through
 * ZbbSpUtil before calling the view, so the view can read them in its callback. Any other code
 * shows the server message as a toast.
 */
package com.jallatec.zbb.ui.login.presenter;

import android.text.TextUtils;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.login.model.UserLoginModel;
import com.jallatec.zbb.ui.login.net.LoginServiceApi;
import com.jallatec.zbb.ui.login.view.ILoginView;
import com.jallatec.zbb.utils.MathUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * Holds the same view passed to the super constructor; the send-code handler calls the
     * inherited mView instead, while the login handlers use this field.
     */
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView loginView) {
        super(loginView);
        iLoginView = loginView;
    }


    /**
     * Validation runs before any network call. An empty number shows a toast and returns, and a
     * number that MathUtils.isChinaPhoneLegal rejects shows a format toast, so only a number that
     * passes both checks reaches queryLoginCode.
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
        // invitationCode is always sent as an empty string.
        map.put("invitationCode", "");
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).querySendCode(requestBody), new BaseObserver<BaseResponseData<UserLoginModel>>() {
            @Override
            public void onNext(BaseResponseData<UserLoginModel> model) {
                // The try block catches anything thrown by the view callback or by a null data
                // field and only prints it, so in that case the user sees no message.
                try {
                    if (model.getCode() == 200) {
                        // The number is stored only after a 200 reply, so a failed send leaves any
                        // previously stored number in place.
                        ZbbSpUtil.saveStringData("zbb_phone_num", phone);
                        mView.verifyBack();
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
     * Only empty checks run here; unlike getLoginCode, the phone's format is not checked before
     * posting.
     */
    public void queryUserLogin(final String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码输入不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        // source is read from storage at the moment of the call, so it sends whatever was last
        // saved under "source".
        map.put("source", ZbbSpUtil.getSaveStringData("source"));
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryUserLogin(requestBody), new BaseObserver<BaseResponseData<UserLoginModel>>() {
            @Override
            public void onNext(BaseResponseData<UserLoginModel> model) {
                try {
                    if (model.getCode() == 200) {
                        ZbbSpUtil.saveStringData("zbb_phone_num", phone);
                        // Every account value is written before loginNext runs, so the view can
                        // read zbb_account_id and the others from storage inside that callback.
                        ZbbSpUtil.saveIntData("zbb_total_number", model.getData().getAccount().getTotalNum());
                        ZbbSpUtil.saveIntData("zbb_sex_num", model.getData().getAccount().getSex());
                        ZbbSpUtil.saveIntData("zbb_opus_count", model.getData().getAccount().getOpusCount());
                        ZbbSpUtil.saveIntData("lollipopNum", model.getData().getAccount().getLollipopNum());
                        ZbbSpUtil.saveIntData("zbb_total_number", model.getData().getAccount().getTotalNum());
                        ZbbSpUtil.saveStringData("zbb_student_id", model.getData().getAccount().getStudentId());
                        ZbbSpUtil.saveIntData("zbb_account_id", model.getData().getAccount().getAccountId());

                        // The token is passed to the view here and not stored by this method.
                        iLoginView.loginNext(phone, model.getData().getToken(), model.getData().getAccount().getHoldState());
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
     * Applies the same empty checks and the same success path as queryUserLogin, but the body also
     * carries the profile values given by the caller.
     */
    public void queryBindPhone(final String phone, String code, String accountName, String accountImg, int sex, String unionId) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("验证码输入不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("accountName", accountName);
        map.put("accountImg", accountImg);
        // sex is boxed to an Integer, while accountName, accountImg and unionId go in as given,
        // null included.
        map.put("sex", sex);
        map.put("unionId", unionId);
        map.put("source", ZbbSpUtil.getSaveStringData("source"));
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryBindPhone(requestBody), new BaseObserver<BaseResponseData<UserLoginModel>>() {
            @Override
            public void onNext(BaseResponseData<UserLoginModel> model) {
                try {
                    if (model.getCode() == 200) {
                        // Stores the same keys as queryUserLogin, the phone number included,
                        // before handing the token and holdState to the view.
                        ZbbSpUtil.saveStringData("zbb_phone_num", phone);
                        ZbbSpUtil.saveIntData("zbb_sex_num", model.getData().getAccount().getSex());
                        ZbbSpUtil.saveIntData("zbb_opus_count", model.getData().getAccount().getOpusCount());
                        ZbbSpUtil.saveIntData("lollipopNum", model.getData().getAccount().getLollipopNum());
                        ZbbSpUtil.saveIntData("zbb_total_number", model.getData().getAccount().getTotalNum());
                        ZbbSpUtil.saveStringData("zbb_student_id", model.getData().getAccount().getStudentId());
                        ZbbSpUtil.saveIntData("zbb_account_id", model.getData().getAccount().getAccountId());

                        iLoginView.loginNext(phone, model.getData().getToken(), model.getData().getAccount().getHoldState());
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
     * Sends unionId as the body's code field to the logByWx endpoint with no input checks, so an
     * empty or null value is posted as given.
     */
    public void queryAuthorizationLogin(int authorizationType, String unionId) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", unionId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(LoginServiceApi.class).queryAuthorizationLogin2(requestBody), new BaseObserver<BaseResponseData<UserLoginModel>>() {
            @Override
            public void onNext(BaseResponseData<UserLoginModel> model) {
                try {
                    if (model.getCode() == 200) {
                        // No phone number is stored on this path; only the account values are
                        // written before the view gets the whole UserLoginModel.
                        ZbbSpUtil.saveIntData("zbb_sex_num", model.getData().getAccount().getSex());
                        ZbbSpUtil.saveIntData("zbb_opus_count", model.getData().getAccount().getOpusCount());
                        ZbbSpUtil.saveIntData("lollipopNum", model.getData().getAccount().getLollipopNum());
                        ZbbSpUtil.saveIntData("zbb_total_number", model.getData().getAccount().getTotalNum());
                        ZbbSpUtil.saveStringData("zbb_student_id", model.getData().getAccount().getStudentId());
                        ZbbSpUtil.saveIntData("zbb_account_id", model.getData().getAccount().getAccountId());

                        iLoginView.authorization(model.getData());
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
