/*
 * Callback contract for the invitation screen, which receives the invitation list data and the
 * poster data as separate beans.
 */
package com.jallatec.zbb.ui.BuyGoods.view;

import com.jallatec.zbb.ui.BuyGoods.model.YaoQingBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingHaibaoBean;

/**
 * 邀请VIEW层
 */
public interface IYaoqingView {

    void  setYaoQIngList(YaoQingBean yaoQingBean);//邀请列表信息

    void  sethaiBao(YaoQingHaibaoBean yaoQingBean);//邀请海报信息




}
