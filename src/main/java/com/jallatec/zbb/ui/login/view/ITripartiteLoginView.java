package com.jallatec.zbb.ui.login.view;

/**
 * Callback of TripartiteLoginPresenter once the code for the number to bind was sent.
 */
public interface ITripartiteLoginView {
    void loginNext(String phoneNum, String ingisterResultType);
}
