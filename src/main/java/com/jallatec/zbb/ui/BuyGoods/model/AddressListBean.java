/*
 * Holds a list of AddressDetailInfo under a list property. The getter returns the stored reference
 * as it is, which may be null.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

public class AddressListBean {
    private List<AddressDetailInfo> list;

    public List<AddressDetailInfo> getList() {
        return list;
    }

    public void setList(List<AddressDetailInfo> list) {
        this.list = list;
    }
}
