/*
 * Response payload wrapping one saved address, exposed read-only through its getter.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class AddressModel extends ZbbBaseModel {
   private AppAccountAddressModel AppAccountAddress;

    public AppAccountAddressModel getAppAccountAddress() {
        return AppAccountAddress;
    }
}
