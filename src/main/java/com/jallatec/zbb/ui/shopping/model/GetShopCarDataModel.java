/*
 * Holds a shopping cart response: discount figures, a price total kept as text, and the list of
 * cart entries that ShopCarListAdapter renders one row each.
 */
package com.jallatec.zbb.ui.shopping.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class GetShopCarDataModel extends ZbbBaseModel {


    private String nextDiscount;
    private int discount;
    private String priceCount;
    private List<ShopCartListBean> shopCartList;

    public String getNextDiscount() {
        return nextDiscount;
    }


    public int getDiscount() {
        return discount;
    }


    public String getPriceCount() {
        return priceCount;
    }


    public List<ShopCartListBean> getShopCartList() {
        return shopCartList;
    }


    /**
     * Each cart entry carries both package fields and single-lesson fields, and goodsType (1 or 2
     * in ShopCarListAdapter) decides which pair is shown.
     */
    public static class ShopCartListBean extends ZbbBaseModel {

        private int shopcartId;
        private String packageName;
        private String packagePresentPrice;
        private String coursewareName;
        private String coursewarePrice;
        private String catalog;
        private int goodsType;


        public int getShopcartId() {
            return shopcartId;
        }


        public String getPackageName() {
            return packageName;
        }


        /**
         * Null becomes "0" here and in getCoursewarePrice, so the adapter's price text reads "0 元"
         * rather than "null 元".
         */
        public String getPackagePresentPrice() {
            return packagePresentPrice == null ? "0" : packagePresentPrice;
        }

        public String getCoursewareName() {
            return coursewareName;
        }


        public String getCoursewarePrice() {
            return coursewarePrice == null ? "0" : coursewarePrice;
        }


        public String getCatalog() {
            return catalog;
        }


        public int getGoodsType() {
            return goodsType;
        }
    }
}
