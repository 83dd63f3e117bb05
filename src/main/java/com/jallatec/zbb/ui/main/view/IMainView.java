/*
 * Callbacks that deliver account data or report a failed login.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.setting.model.AppAccountModel;

public interface IMainView {
    void setMineData(AppAccountModel data);

    void loginFailed();
}
