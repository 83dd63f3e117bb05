/*
 * Runs the code-entry step of login. It shows the destination number, submits a completed code
 * through the presenter, and restarts a countdown on the resend label when asked. A clipboard
 * listener extracts a standalone 4-digit code and fills it into the input. After a successful
 * login it stores account name, portrait and token in preferences. It then either finishes after
 * posting event 4001, when isLogin is set, or opens the main page. onDestroy cancels the timer and
 * detaches the clipboard listener.
 */
package com.jallatec.zbb.ui.login.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.ui.login.model.LoginModel;
import com.jallatec.zbb.ui.login.presenter.VerifycationPresenter;
import com.jallatec.zbb.ui.login.util.VerifyCountDownTimer;
import com.jallatec.zbb.ui.login.view.IVerifycationView;
import com.jallatec.zbb.ui.login.widget.PhoneCodeLayout;
import com.jallatec.zbb.ui.main.ZbbMainCompatActivity;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifycationCompatActivity extends BaseMvpCompatActivity<VerifycationPresenter> implements IVerifycationView {

    /**
     * These key names match the ones TripartiteLoginCompatActivity uses when it launches this
     * screen.
     */
    public static final String STRING_ISLOGIN = "string_islogin";
    public static final String LOGIN_PHONE_NUM = "login_phone_num";
    public static final String INGISTER_RESULT_TYPE = "ingister_result_type";
    public static final String LOGIN_UNIQUEID = "login_uniqueId";
    public static final String LOGIN_TYPE = "login_type";
    @BindView(R.id.tv_verifycation_hint)
    TextView verifycationHint;
    @BindView(R.id.vl_input_verify_area)
    PhoneCodeLayout inputVerifyArea;
    @BindView(R.id.tv_retry_verify)
    TextView retryVerify;
    private boolean isLogin;
    private String phoneText;
    private String ingisterType;
    private int uniqueId;
    private int loginType;
    private VerifyCountDownTimer timer;
    private VerifycationPresenter verifycationPresenter;
    /**
     * LOGIN_TYPE_PHONE equals the 999 default used for LOGIN_TYPE, so an intent without a login
     * type takes the phone branch of toVerifyCodeLogin.
     */
    public static final int LOGIN_TYPE_WX = 0;
    public static final int LOGIN_TYPE_PHONE = 999;
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;





    @Override
    public int getLayoutResId() {
        return R.layout.activity_verifycation;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has the base activity register this screen on the event bus.
        return true;
    }

    @Override
    protected void initIntentData(Intent intent) {
        isLogin = intent.getBooleanExtra(STRING_ISLOGIN, false);
        phoneText = intent.getStringExtra(LOGIN_PHONE_NUM);
        ingisterType = intent.getStringExtra(INGISTER_RESULT_TYPE);
        loginType = intent.getIntExtra(LOGIN_TYPE, 999);
        uniqueId = intent.getIntExtra(LOGIN_UNIQUEID, 999);
        verifycationHint.setText("已发送 4 位验证码至 " + phoneText);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The clipboard listener is registered before the keyboard opens; the returned list is
        // ignored here.
        getDynamicPwd();
        inputVerifyArea.showSoftInput();
        inputVerifyArea.setOnInputListener(new PhoneCodeLayout.OnInputListener() {
            @Override
            public void onSucess(String code) {
                // Submits the full code together with the phone, registration result type and
                // login type received from the intent.
                verifycationPresenter.toLogin(phoneText, code, ingisterType, loginType);
            }

            @Override
            public void onInput() {

            }
        });
        retryVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is passed to the presenter so it can come back through loginNext and
                // get its countdown.
                verifycationPresenter.getLoginCode(phoneText, retryVerify);
            }
        });
    }

    @Override
    public void loginNext(TextView retryVerify) {
        // Any running countdown is cancelled first, so repeated resends never leave two timers
        // updating the label. 60000 ms with 1000 ms ticks gives 60 ticks.
        clearTimer();
        timer = new VerifyCountDownTimer(60000, 1000, retryVerify);
        timer.start();
    }

    @Override
    public void toVerifyCodeLogin(LoginModel loginModel, int logintype) {
        try {
            // The phone branch saves each of the three fields separately when non-empty. The other
            // branch reads the nested authorization and gates all three saves on userInfo alone.
            // Any exception is printed and skipped, so navigation below still runs.
            if (logintype == LOGIN_TYPE_PHONE) {
                if (!TextUtils.isEmpty(loginModel.getUserInfo())) {
                    ZbbSpUtil.saveStringData("zbb_account_name", loginModel.getUserInfo());
                }
                if (!TextUtils.isEmpty(loginModel.getPortrait())) {
                    ZbbSpUtil.saveStringData("zbb_account_head", loginModel.getPortrait());
                }
                if (!TextUtils.isEmpty(loginModel.getToken())) {
                    ZbbSpUtil.saveStringData("zbb_account_token", loginModel.getToken());
                }
            } else {
                if (!TextUtils.isEmpty(loginModel.getAuthorization().getUserInfo())) {
                    ZbbSpUtil.saveStringData("zbb_account_name", loginModel.getAuthorization().getUserInfo());
                    ZbbSpUtil.saveStringData("zbb_account_head", loginModel.getAuthorization().getPortrait());
                    ZbbSpUtil.saveStringData("zbb_account_token", loginModel.getAuthorization().getToken());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posting 4001 and finishing returns to the screen that started the flow. Otherwise the
        // main page opens.
        if (isLogin) {
            EventBusUtil.sendEvent(new EventMessage<>(4001));
            finish();
        } else {
            toMainPage();
        }
    }

    @Override
    public void bindSuccess() {
        if (isLogin) {
            EventBusUtil.sendEvent(new EventMessage<>(4001));
            finish();
        } else {
            toMainPage();
        }


    }

    @Override
    public void isBuildStudentData(boolean isHaveBuild) {
        // isHaveBuild does not affect the outcome. When isLogin is set, this finishes without
        // posting any event.
        if (isLogin) {
            finish();
        } else {
            toMainPage();
        }

    }

    private void toMainPage() {
        Intent intent = new Intent(this, ZbbMainCompatActivity.class);
        startActivity(intent);

        // Finishing removes this screen, so back from the main page does not return to code entry.
        finish();
    }

    @Override
    protected VerifycationPresenter createPresenter() {
        verifycationPresenter = new VerifycationPresenter(this);
        return verifycationPresenter;
    }

    @Override
    protected void onDestroy() {
        clearTimer();
        // Both are checked because getDynamicPwd can throw before either is assigned.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
        super.onDestroy();
    }

    public void clearTimer() {
        // Nulling after cancel lets repeated calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    // Watches the clipboard for a copied 4-digit code and fills it into the input.
    public List getDynamicPwd() {
        // Returned empty: the listener fills this same instance later, on each clipboard change.
        List codeList = new ArrayList();
        try {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    if (mClipboardManager.hasPrimaryClip()) {
                        if (mClipboardManager.getPrimaryClip().getItemCount() > 0) {
                            CharSequence clipText = mClipboardManager.getPrimaryClip().getItemAt(0).getText();
                            if (clipText == null) {
                                return;
                            }
                            String content = clipText.toString().trim();
                            // Matches exactly four digits not adjacent to other digits. For
                            // example, "code 4821." yields 4821, while "48213" yields nothing.
                            String regex = "(?<![0-9])([0-9]{4})(?![0-9])";
                            Pattern p = Pattern.compile(regex);
                            Matcher m = p.matcher(content);
                            if (m.find()) {
                                String code = m.group(1);
                                codeList.clear();
                                // Splits the code into one-character strings, e.g. "4821" becomes
                                // ["4","8","2","1"].
                                codeList.add(code.substring(0, 1));
                                codeList.add(code.substring(1, 2));
                                codeList.add(code.substring(2, 3));
                                codeList.add(code.substring(3, 4));
                            }
                            // If this clip has no match, the list still holds the previous code,
                            // which is pushed to the input again.
                            if (codeList.size() > 0) {
                                inputVerifyArea.setSmsCodes(codeList);
                            }
                        }

                    }
                }
            };
            mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return codeList;

    }

}
