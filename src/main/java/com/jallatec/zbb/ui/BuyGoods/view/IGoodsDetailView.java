/*
 * Callback contract through which the goods detail screen receives one GoodsDetailBean.
 */
package com.jallatec.zbb.ui.BuyGoods.view;

import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;

/**
 * 商品详情VIEW层
 */
public interface IGoodsDetailView  {

    void setGoodsDetail(GoodsDetailBean goodsDetailBean);//商品信息

}
