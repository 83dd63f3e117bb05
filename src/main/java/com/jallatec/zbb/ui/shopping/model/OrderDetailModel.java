/*
 * Holds an order detail response: item count, price and actual price as text, one delivery
 * address, a list of coupons, and the cart entries that PayShopCarDetailAdapter lists. Every
 * nested type extends ZbbBaseModel and declares getters only, so this code reads the values but
 * never changes them. No getter in this file replaces null with a default.
 */
package com.jallatec.zbb.ui.shopping.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class OrderDetailModel extends ZbbBaseModel {


    private int count;
    /**
     * Prices are kept as text and returned unchanged, including null, so any arithmetic on them
     * needs a parse and a null check first.
     */
    private String price;
    private String actualPrice;
    /**
     * A single address object, not a list; getAddress returns the field as it is, so the result is
     * null until the field is set.
     */
    private AddressBean address;
    private List<CouponsBean> coupons;
    private List<ShopCartListBean> shopCartList;


    public AddressBean getAddress() {
        return address;
    }


    public String getPrice() {
        return price;
    }


    public int getCount() {
        return count;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }


    public List<ShopCartListBean> getShopCartList() {
        return shopCartList;
    }

    public static class AddressBean extends ZbbBaseModel {

        private int addressId;
        private int accountId;
        private String consignee;
        private String mobile;
        private String province;
        private String city;
        private String county;
        private String detailedAddress;
        /**
         * An int flag, not a boolean; this class gives no meaning to its values.
         */
        private int isDefault;

        public int getIsDefault() {
            return isDefault;
        }

        public int getAddressId() {
            return addressId;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }


    }

    /**
     * A coupon record with discount, fullNum and reduceNum as ints and couponType as text; nothing
     * here combines them, so any rule that uses them lives with the caller.
     */
    public static class CouponsBean extends ZbbBaseModel {

        private int couponId;
        private int accountId;
        private int state;
        private String getTime;
        private String useTime;
        private String endTime;
        private String activityName;
        private String couponType;
        private int discount;
        private int fullNum;
        private int reduceNum;
        private int allowObject;
        /**
         * Declared as Object, so whatever value the response holds stays untyped, and a caller
         * must cast or inspect it before use.
         */
        private Object allowUse;
        private String courseName;
        private int limitTime;

        public int getCouponId() {
            return couponId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getAllowObject() {
            return allowObject;
        }

        public String getCouponType() {
            return couponType;
        }

        public int getDiscount() {
            return discount;
        }

        public int getFullNum() {
            return fullNum;
        }

        public int getReduceNum() {
            return reduceNum;
        }

        public int getAccountId() {
            return accountId;
        }

        public int getState() {
            return state;
        }

        public int getLimitTime() {
            return limitTime;
        }

        public String getGetTime() {
            return getTime;
        }

        public Object getAllowUse() {
            return allowUse;
        }

        public String getCourseName() {
            return courseName;
        }

    }

    /**
     * A separate type from GetShopCarDataModel.ShopCartListBean despite having the same fields, so
     * entries can't be passed between the two adapters without conversion.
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
         * Unlike the other cart bean, null is returned as it is, so PayShopCarDetailAdapter shows
         * "null 元" for a package without a present price.
         */
        public String getPackagePresentPrice() {
            return packagePresentPrice;
        }

        public String getCoursewareName() {
            return coursewareName;
        }


        public String getCoursewarePrice() {
            return coursewarePrice;
        }


        public String getCatalog() {
            return catalog;
        }


        public int getGoodsType() {
            return goodsType;
        }
    }
}
