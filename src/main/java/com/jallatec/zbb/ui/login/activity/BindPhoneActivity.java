/*
 * Binds a phone number for an account that came back from an authorization login without a token.
 * initIntentData reads the account name, image, sex, union id and login flag. The bind button
 * sends the phone number, verification code and those extras to LoginPresenter.queryBindPhone, and
 * the verify button asks the presenter for a code. The presenter answers through verifyBack, which
 * starts a 60-second countdown, or through loginNext, which stores the token and hold state and
 * closes the screen. The countdown is cancelled before each restart and when the screen is
 * destroyed.
 */
package com.jallatec.zbb.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.PermissonCallBack;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.activity.EnvironmentSwitchCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.model.UserLoginModel;
import com.jallatec.zbb.ui.login.presenter.LoginPresenter;
import com.jallatec.zbb.ui.login.util.VerifyCountDownTimer;
import com.jallatec.zbb.ui.login.view.ILoginView;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView2;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.ZbbBuilder;
import com.jallatec.zbb.utils.ZbbSpUtil;

/**
 * 绑定手机号
 */

public class BindPhoneActivity extends BaseMvpCompatActivity<LoginPresenter> implements ILoginView,PermissonCallBack {



    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tv_login_slogen)
    TextView tvLoginSlogen;
    @BindView(R.id.ipnv_login_phone_num)
    InputPhoneNumView2 ipnvLoginPhoneNum;
    private LoginPresenter loginPresenter;
    private VerifyCountDownTimer timer;
    private String accountName = "";
    private String accountImg = "";
    private int sex;
    private String unionId;
    private boolean isLogin;
    public static final String STRING_LOGIN = "string_login";
    @Override
    protected void initIntentData(Intent intent) {
        // A missing extra gives false, and false is the value for which loginNext opens the main
        // page.
        isLogin = intent.getBooleanExtra(STRING_LOGIN,false);
        // getStringExtra returns null when the key is absent, so the "" defaults above are
        // replaced by null in that case; both login screens put all of these keys before starting
        // this one.
        accountName = intent.getStringExtra("accountName");
        accountImg = intent.getStringExtra("accountImg");
        // Falls back to 0 when no int extra is stored under "sex".
        sex = intent.getIntExtra("sex",0);
        unionId = intent.getStringExtra("unionId");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ipnvLoginPhoneNum.setbutton("立即绑定");
        // Pre-fills the number saved under "zbb_phone_num", but only when that value is non-empty.
        if (!TextUtils.isEmpty(ZbbSpUtil.getSaveStringData("zbb_phone_num")))
            ipnvLoginPhoneNum.setInputText(ZbbSpUtil.getSaveStringData("zbb_phone_num"));
        ipnvLoginPhoneNum.setOnClickListener(view ->{
                // The verification code text goes with the phone number, so the server can check
                // both in the same bind request.
                loginPresenter.queryBindPhone(ipnvLoginPhoneNum.getInputText(), ipnvLoginPhoneNum.getInputRegisterText(),accountName,accountImg,sex,unionId);
        });
        ipnvLoginPhoneNum.setVerifyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account  =ipnvLoginPhoneNum.getInputText();
                ((LoginPresenter) presenter ).getLoginCode(account);
            }
        });
        ipnvLoginPhoneNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The environment switch screen only opens when
                // ZbbBuilder.isChangeEnvironmentState() is true; returning false reports the long
                // press as unhandled.
                if (ZbbBuilder.isChangeEnvironmentState()) {
                    Intent intent = new Intent(BindPhoneActivity.this, EnvironmentSwitchCompatActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    protected LoginPresenter createPresenter() {
        loginPresenter = new LoginPresenter(this);
        return loginPresenter;
    }

    @Override
    public void loginNext(String account, String token,String holdState) {
        // Token and hold state are stored under the same keys that the login screens use, so later
        // code reads one login state whichever path produced it.
        ZbbSpUtil.saveStringData("zbb_account_token",token);
        ZbbSpUtil.saveStringData("hold_state",holdState);
        if (isLogin) {

        }else {
            ZBBRouterJump.toMainPage(this);
        }
        // Runs in both branches, so this screen always leaves the back stack after a successful
        // bind.
        finish();
    }

    @Override
    public void bindPhone(String s, String s1) {

    }


    @Override
    public void verifyBack() {
        // Cancels any countdown still running, so two timers never write to the same verify text
        // view.
        clearTimer();
        // 60000 ms in steps of 1000 ms gives 60 ticks on the verify text view.
        timer = new VerifyCountDownTimer(60000, 1000, ipnvLoginPhoneNum.getVerifyTextView());
        timer.start();
    }

    /**
     * Calling this again is harmless, and nulling the field lets verifyBack build a fresh timer
     * each time.
     */
    public void clearTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void authorization(UserLoginModel userLoginModel) {

    }

    @Override
    public void PermissonGranted(boolean isGranted) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BindPhoneActivity_ViewBinding, which throws if any of
        // the three ids is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates a view of a destroyed screen.
        clearTimer();
        super.onDestroy();
    }
}
