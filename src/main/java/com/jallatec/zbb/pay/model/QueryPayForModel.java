/*
 * Data holder filled through setters only: an address id, an optional coupon, three int origin
 * codes, a subject string and a nested goods entry with a base id and a goods type. It extends
 * ZbbBaseModel and declares no getters, so nothing in this class reads the values back.
 */
package com.jallatec.zbb.pay.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class QueryPayForModel extends ZbbBaseModel {
    private int addressId;
    /**
     * couponInfo is an Integer, unlike the int fields, so it stays null when no coupon is set.
     */
    private Integer couponInfo;
    private int payfrom;
    private int from;
    private int entranceFrom;
    private GoodsEntiyBean goodsEntiy;
    private String subject;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setCouponInfo(Integer couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setPayfrom(int payfrom) {
        this.payfrom = payfrom;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setEntranceFrom(int entranceFrom) {
        this.entranceFrom = entranceFrom;
    }

    public void setGoodsEntiy(GoodsEntiyBean goodsEntiy) {
        this.goodsEntiy = goodsEntiy;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public static class GoodsEntiyBean {
        private int baseId;
        private int goodsType;

        public void setBaseId(int baseId) {
            this.baseId = baseId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }
    }
}
