/*
 * Callback contract for the address screen: the implementing view receives one address or a whole
 * list, and is told about delete, save and update.
 */
package com.jallatec.zbb.ui.BuyGoods.view;

import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;

import java.util.List;

/**
 * 默认地址VIEW层
 */
public interface IAddressView {

    void setAddress(AddressDetailInfo addressDetailInfo);

    void setAddressList(List<AddressDetailInfo> addressInfoList);

    void deleteAddress();

    void saveAddress();

    void updateAddress();

}
