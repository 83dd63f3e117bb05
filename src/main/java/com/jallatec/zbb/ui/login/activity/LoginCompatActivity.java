/*
 * Logs a user in with a phone number and SMS verification code, and also completes WeChat login
 * from event-bus messages. initView records an analytics event, requests the SMS permissions and
 * pre-fills the saved number. It then wires the login button, which is gated on the agreement
 * checkbox, and the verify-code button to LoginPresenter. The presenter calls back verifyBack to
 * start a 60-second countdown, loginNext after a phone login, or authorization after a WeChat code
 * login. authorization either hands the account over to BindPhoneActivity or stores the session.
 * In every path that succeeds, isLogin true simply closes the screen, while false first opens the
 * main page.
 */
package com.jallatec.zbb.ui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.activity.EnvironmentSwitchCompatActivity;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.MessageEvent;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.model.UserLoginModel;
import com.jallatec.zbb.ui.login.presenter.LoginPresenter;
import com.jallatec.zbb.ui.login.util.VerifyCountDownTimer;
import com.jallatec.zbb.ui.login.view.ILoginView;
import com.jallatec.zbb.ui.login.widget.AgreementTextView;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView;
import com.jallatec.zbb.ui.login.widget.ThridLoginMethod;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录页面
 */

public class LoginCompatActivity extends BaseMvpCompatActivity<LoginPresenter> implements ILoginView, PermissonCallBack {
    public static final String STRING_LOGIN = "string_login";
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.ipnv_login_phone_num)
    InputPhoneNumView ipnvLoginPhoneNum;
    @BindView(R.id.tlm_login)
    ThridLoginMethod tlmLogin;
    @BindView(R.id.tv_login_content)
    AgreementTextView tvLoginContent;
    /**
     * These are requested in initView, with this activity passed as the PermissonCallBack.
     */
    private String[] permission = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    private LoginPresenter loginPresenter;
    private boolean isLogin;
    private VerifyCountDownTimer timer;
    private String accountName = "";
    private String accountImg = "";
    private String sex = "";
    private String unionId = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initIntentData(Intent intent) {
        // LoginMainActivity passes true here, so when this screen is reached from there a
        // successful login only closes it.
        isLogin = intent.getBooleanExtra(STRING_LOGIN, false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        // Records the "app_login_phone" analytics event each time the view is initialized.
        MobclickAgent.onEvent(this, "app_login_phone");
        requestMorePermisson(permission, this);
        if (!TextUtils.isEmpty(ZbbSpUtil.getSaveStringData("zbb_phone_num")))
            ipnvLoginPhoneNum.setInputText(ZbbSpUtil.getSaveStringData("zbb_phone_num"));
        ipnvLoginPhoneNum.setOnClickListener(v -> {
            // Without the agreement checkbox ticked, no request is sent and only a toast is shown.
            if (tvLoginContent.ischeekd()){
                loginPresenter.queryUserLogin(ipnvLoginPhoneNum.getInputText(), ipnvLoginPhoneNum.getInputRegisterText());
            } else {
                ToastUtils.show("登录前请阅读并勾选同意以下条款");
            }
        });
        ipnvLoginPhoneNum.setVerifyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = ipnvLoginPhoneNum.getInputText();
                ((LoginPresenter) presenter).getLoginCode(account);
            }
        });
        ipnvLoginPhoneNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ZbbBuilder.isChangeEnvironmentState()) {
                    Intent intent = new Intent(LoginCompatActivity.this, EnvironmentSwitchCompatActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this screen for EventMessage delivery,
        // which arrives in receiveEvent.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs, as here and in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        super.onDestroy();
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Each code carries its own data: 5001 has a MessageEvent whose getWxCode holds the
        // authorization code; 5002 reuses getWxCode for the error text; 4001 closes the screen.
        // The casts assume that the data for 5001 and 5002 is a MessageEvent.
        int code = message.getCode();
        switch (code) {
            case 5001:
                // WeChat authorization code received: log in with it
                MobclickAgent.onEvent(this, "app_login_weixin");
                String wxCode = ((MessageEvent) message.getData()).getWxCode();
                Log.e("tag", " wxCode received");
                // The presenter answers this request through authorization below.
                loginPresenter.queryAuthorizationLogin(0, wxCode);
                break;
            case 5002:
                String errMsg = ((MessageEvent) message.getData()).getWxCode();
                ToastUtils.show(errMsg);
                break;
            case 4001:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void loginNext(String account, String token, String holdState) {
        ZbbSpUtil.saveStringData("zbb_account_token", token);
        ZbbSpUtil.saveStringData("hold_state", holdState);
        if (isLogin) {

        } else {
            ZBBRouterJump.toMainPage(this);
        }
        finish();
    }

    @Override
    public void verifyBack() {
        // Cancels any running countdown first, so repeated code requests restart from 60 rather
        // than stacking timers.
        clearTimer();
        timer = new VerifyCountDownTimer(60000, 1000, ipnvLoginPhoneNum.getVerifyTextView());
        timer.start();
    }

    @Override
    public void authorization(UserLoginModel userLoginModel) {
        // A null token sends the account to BindPhoneActivity with exactly the extra keys its
        // initIntentData reads, including STRING_LOGIN, so the same isLogin routing applies after
        // binding.
        if (userLoginModel.getToken() == null) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("accountName", userLoginModel.getAccount().getAccountName());
            // When the account image is null, the WeChat image is used instead.
            if (userLoginModel.getAccount().getAccountImg() == null) {
                intent.putExtra("accountImg", userLoginModel.getAccount().getWxImg());
            } else {
                intent.putExtra("accountImg", userLoginModel.getAccount().getAccountImg());
            }
            intent.putExtra("sex", userLoginModel.getAccount().getSex());
            intent.putExtra(STRING_LOGIN, isLogin);
            intent.putExtra("unionId", userLoginModel.getAccount().getUnionId());
            startActivity(intent);
            // Closing this screen means the back button from the bind screen does not return here.
            finish();
        } else {
            // A non-null token is stored together with hold state and the int total count under
            // the shared preference keys.
            ZbbSpUtil.saveStringData("zbb_account_token", userLoginModel.getToken());
            ZbbSpUtil.saveStringData("hold_state", userLoginModel.getAccount().getHoldState());
            ZbbSpUtil.saveIntData("zbb_total_number", userLoginModel.getAccount().getTotalNum());
            if (isLogin) {

            } else {
                ZBBRouterJump.toMainPage(this);
            }
            finish();
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }


    /**
     * Calling this again is harmless; onDestroy and verifyBack both rely on that.
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void PermissonGranted(boolean isGranted) {

    }

    @Override
    public void bindPhone(String s, String s1) {

    }
}
