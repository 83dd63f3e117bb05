/*
 * Callback contract through which the detail screen receives a single LollipopDetailInfoBean.
 */
package com.jallatec.zbb.ui.BuyGoods.view;

import com.jallatec.zbb.ui.BuyGoods.model.LollipopDetailInfoBean;

/**
 * 明细VIEW层
 */
public interface IMingxiView {

    void setlollipopDetailInfo(LollipopDetailInfoBean lollipopDetailInfo);//获取明细

}
