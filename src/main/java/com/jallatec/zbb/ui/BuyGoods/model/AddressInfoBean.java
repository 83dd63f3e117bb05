/*
 * Wraps a single AddressDetailInfo under an info property, stored and returned as given.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

public class AddressInfoBean {
    private AddressDetailInfo info;

    public AddressDetailInfo getInfo() {
        return info;
    }

    public void setInfo(AddressDetailInfo info) {
        this.info = info;
    }
}
