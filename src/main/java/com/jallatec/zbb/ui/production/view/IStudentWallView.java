/*
 * Callbacks for a student wall screen: its works list with a count type, the account info, and
 * count-up results tagged by type.
 */
package com.jallatec.zbb.ui.production.view;

import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.model.AccountInfo;

import java.util.List;

public interface IStudentWallView {
    //编写列表
    void getAccountOpus(List<ProductWallModel> data, int coutType);

    void getAccountInfo(AccountInfo data);

    void setCoutUpSuccess(Boolean data, int type);
}
