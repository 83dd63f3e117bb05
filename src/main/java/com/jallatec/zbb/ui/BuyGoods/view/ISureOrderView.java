/*
 * Callback contract for the order confirmation screen: it receives an address and a list of
 * NormsInfo entries, plus a saveInfo signal.
 */
package com.jallatec.zbb.ui.BuyGoods.view;

import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;
import com.jallatec.zbb.ui.BuyGoods.model.NormsInfo;

import java.util.List;

/**
 * 确认订单VIEW层
 */
public interface ISureOrderView  {

    void setAddressInfo(AddressDetailInfo addressDetailInfo);//获取地址详情
  void setGoodsNormsInfo(List<NormsInfo> normsInfoList);//获取规格

  void saveInfo();//保存订单信息

}
