/*
 * Collects a phone number and, once a code has been requested for it, hands off to
 * VerifycationCompatActivity. initIntentData stores the isLogin flag, open code and login type
 * from the launching intent. The click listener sends the typed number to the presenter. The
 * presenter's loginNext callback then forwards that number, a result type and the stored extras to
 * the verification screen. The presenter field is set in createPresenter, and the click handler
 * dereferences it.
 */
package com.jallatec.zbb.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.login.presenter.TripartiteLoginPresenter;
import com.jallatec.zbb.ui.login.view.ITripartiteLoginView;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView;
import com.jallatec.zbb.utils.ZbbSpUtil;

public class TripartiteLoginCompatActivity extends BaseMvpCompatActivity<TripartiteLoginPresenter> implements ITripartiteLoginView {

    /**
     * Extra keys read in initIntentData; a launching intent must use these names for the values to
     * arrive.
     */
    public static final String STRING_ISLOGIN = "string_islogin";
    public static final String LOGIN_TYPE = "login_type";
    public static final String OPEN_CODE = "open_code";
    @BindView(R.id.ipnv_login_phone_num)
    InputPhoneNumView ipnvLoginPhoneNum;
    private boolean isLogin;
    private int openCode;
    private int loginType;
    private TripartiteLoginPresenter loginPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tripartite_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Prefill with the saved phone number only when it is non-empty, so an empty saved value
        // never overwrites the widget's own text.
        if(!TextUtils.isEmpty(ZbbSpUtil.getSaveStringData("zbb_phone_num"))){
            ipnvLoginPhoneNum.setInputText(ZbbSpUtil.getSaveStringData("zbb_phone_num"));
        }
        ipnvLoginPhoneNum.setButtonText("立即绑定");
        ipnvLoginPhoneNum.setOnClickListener(view -> {
           // loginPresenter is only assigned in createPresenter, so this handler relies on that
           // having run before the first click.
           loginPresenter.getLoginCode(ipnvLoginPhoneNum.getInputText());
        });
    }

    @Override
    protected void initIntentData(Intent intent) {
        isLogin=intent.getBooleanExtra(STRING_ISLOGIN, false);
        // Both values default to 999 when the extra is absent and are forwarded unchanged. On the
        // verification screen, 999 equals LOGIN_TYPE_PHONE, so a missing login type follows the
        // phone branch.
        openCode = intent.getIntExtra(OPEN_CODE, 999);
        loginType=intent.getIntExtra(LOGIN_TYPE, 999);
    }



    @Override
    protected TripartiteLoginPresenter createPresenter() {
        loginPresenter = new TripartiteLoginPresenter(this);
        return loginPresenter;
    }

    @Override
    public void loginNext(String phoneNum,String ingisterResultType) {
        Intent intent=new Intent(this,VerifycationCompatActivity.class);
        intent.putExtra(VerifycationCompatActivity.LOGIN_PHONE_NUM,phoneNum);
        intent.putExtra(VerifycationCompatActivity.LOGIN_TYPE,loginType);
        intent.putExtra(VerifycationCompatActivity.INGISTER_RESULT_TYPE,ingisterResultType);
        intent.putExtra(VerifycationCompatActivity.LOGIN_UNIQUEID,openCode);

        intent.putExtra(VerifycationCompatActivity.STRING_ISLOGIN,isLogin);
        startActivity(intent);

    }




}
