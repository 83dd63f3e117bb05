/*
 * Callbacks that deliver the loaded address list and confirm that one address, identified by id,
 * was deleted.
 */
package com.jallatec.zbb.ui.setting.view;

import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;

import java.util.List;

public interface IShoppingAdressView {
    void setAddressData(List<AppAccountAddressModel> appAccountAddressModels);
    void deleteAddressOK(int addId);
}
