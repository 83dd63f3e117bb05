package com.jallatec.zbb.ui.login.view;

import com.jallatec.zbb.ui.login.model.UserLoginModel;

/**
 * Callbacks of LoginPresenter: code-login, phone binding and WeChat login screens.
 */
public interface ILoginView {
    /**
     * Login or binding succeeded; the token is not yet stored.
     */
    void loginNext(String account, String token, String holdState);

    void bindPhone(String s, String s1);

    /**
     * The verification code was sent.
     */
    void verifyBack();

    /**
     * WeChat login answered; a null token means the phone number still has to be bound.
     */
    void authorization(UserLoginModel userLoginModel);
}
