/*
 * Entry login screen that offers WeChat login or a move to the phone-number login screen. A WeChat
 * tap is only acted on when the shared agreement flag is set and SystemUIUtils.fastClick() returns
 * true; it then starts LoginUtil.wxLogin. The result comes back as event-bus code 5001 and is
 * passed to LoginPresenter.queryAuthorizationLogin, whose answer lands in authorization.
 * authorization either hands the account to BindPhoneActivity or stores the session and leaves. A
 * phone tap opens LoginCompatActivity and closes this screen.
 */
package com.jallatec.zbb.ui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.MessageEvent;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.model.UserLoginModel;
import com.jallatec.zbb.ui.login.presenter.LoginPresenter;
import com.jallatec.zbb.ui.login.util.LoginUtil;
import com.jallatec.zbb.ui.login.view.ILoginView;
import com.jallatec.zbb.ui.login.widget.AgreementTextView;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录
 */

public class LoginMainActivity extends BaseMvpCompatActivity<LoginPresenter> implements ILoginView,PermissonCallBack {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_login_text)
    TextView tvLoginText;
    @BindView(R.id.wx_login)
    RelativeLayout wxLogin;
    @BindView(R.id.phone_login)
    RelativeLayout phoneLogin;
    @BindView(R.id.tv_login_content)
    AgreementTextView tvLoginContent;
    private String[] permission = {Manifest.permission.RECEIVE_SMS,Manifest.permission.READ_SMS};
    private LoginPresenter loginPresenter;
    private boolean isLogin;
    public static final String STRING_LOGIN = "string_login";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_main;
    }

    @Override
    protected void initIntentData(Intent intent) {
        // A missing extra gives false, and with false a stored session is followed by the main
        // page.
        isLogin =  intent.getBooleanExtra(STRING_LOGIN,false);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event delivery so that the WeChat result codes reach receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(EventMessage message) {
        // Code 5001 carries the WeChat authorization code in a MessageEvent, 5002 carries an error
        // text in the same getWxCode field, and 4001 closes this screen.
        int code = message.getCode();
        switch (code) {
            case 5001:
                // WeChat authorization code received: log in with it
                MobclickAgent.onEvent(this, "app_login_weixin");
                String wxCode = ((MessageEvent) message.getData()).getWxCode();
                Log.e("tag", " wxCode received");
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
    protected LoginPresenter createPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    @Override
    public void authorization(UserLoginModel userLoginModel) {
        // A null token sends the account data to BindPhoneActivity under the keys its
        // initIntentData reads, falling back to the WeChat image when the account image is null.
        if (userLoginModel.getToken() == null) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("accountName",userLoginModel.getAccount().getAccountName());
            if (userLoginModel.getAccount().getAccountImg() == null) {
                intent.putExtra("accountImg",userLoginModel.getAccount().getWxImg());
            }else {
                intent.putExtra("accountImg",userLoginModel.getAccount().getAccountImg());
            }
            intent.putExtra("sex",userLoginModel.getAccount().getSex());
            intent.putExtra(STRING_LOGIN,isLogin);
            intent.putExtra("unionId",userLoginModel.getAccount().getUnionId());
            startActivity(intent);
            finish();
        } else {
            // Otherwise the session is stored under the same keys that the phone login screen
            // uses.
            ZbbSpUtil.saveStringData("zbb_account_token", userLoginModel.getToken());
            ZbbSpUtil.saveStringData("hold_state", userLoginModel.getAccount().getHoldState());
            ZbbSpUtil.saveIntData("zbb_total_number", userLoginModel.getAccount().getTotalNum());
            if (isLogin) {

            }else {
                ZBBRouterJump.toMainPage(this);
            }
            finish();
        }
    }


    @Override
    public void loginNext(String account, String token, String holdState) {
    }


    @Override
    public void verifyBack() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here also installs the click handlers for wx_login and phone_login through
        // LoginMainActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.wx_login, R.id.phone_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_login:
                // This reads the static AgreementTextView.ischeek field, not the instance
                // tvLoginContent.
                if (AgreementTextView.ischeek) {
                    // LoginUtil.wxLogin only runs when SystemUIUtils.fastClick() returns true.
                    if (SystemUIUtils.fastClick()) {
                        LoginUtil.wxLogin();
                    }
                } else {
                    ToastUtils.show("登录前请阅读并勾选同意以下条款");
                }
                break;
            case R.id.phone_login:
                Intent intent = new Intent(this,LoginCompatActivity.class);
                // Passing true means LoginCompatActivity only closes after a successful login and
                // does not open the main page itself.
                intent.putExtra(STRING_LOGIN,true);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void PermissonGranted(boolean isGranted) {

    }

    @Override
    public void bindPhone(String s, String s1) {

    }
}
