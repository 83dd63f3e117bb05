/*
 * Callbacks a view implements to receive account query results, a change notice, and account work
 * results.
 */
package com.jallatec.zbb.ui.setting.view;

import com.jallatec.zbb.ui.setting.model.AccountWorkModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;

public interface IAccountView {
    void queryAccountResult(AppAccountModel appAccountModel);
    void queryChangeData();
    void queryAccountWorkResult(AccountWorkModel accountWorkModel);
}
