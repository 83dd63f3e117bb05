package com.jallatec.zbb.ui.login.view;

import android.widget.TextView;

import com.jallatec.zbb.ui.login.model.LoginModel;

/**
 * Callbacks of VerifycationPresenter.
 */
public interface IVerifycationView {
    /**
     * A new code is being sent; retryVerify shows the countdown.
     */
    void loginNext(TextView retryVerify);

    void toVerifyCodeLogin(LoginModel loginModel, int logintype);

    void bindSuccess();

    /**
     * True when the student data still has to be built.
     */
    void isBuildStudentData(boolean isHaveBuild);
}
