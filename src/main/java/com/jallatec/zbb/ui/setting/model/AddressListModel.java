/*
 * Response payload holding the list of saved addresses, read through its single getter.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class AddressListModel extends ZbbBaseModel {
    private List<AppAccountAddressModel> AppAccountAddress;

    public List<AppAccountAddressModel> getAppAccountAddress() {
        return AppAccountAddress;
    }


}
