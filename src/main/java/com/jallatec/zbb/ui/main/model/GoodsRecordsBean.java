/*
 * Models one goods record and its cover image as two plain data classes with no logic beyond field
 * access. No serialization annotations appear, so a name-based JSON binder such as Gson would
 * match keys to the Java field names exactly. Six fields are typed Object and keep whatever value
 * the binder produces, leaving type checks and casts to callers.
 */
package com.jallatec.zbb.ui.main.model;

public class GoodsRecordsBean {

    private int goodsId;
    private String goodsName;
    private String goodsDesc;
    private int goodsType;
    private String createTime;
    /**
     * An int, so only whole-number prices fit; a missing value reads as 0.
     */
    private int goodsPrice;
    /**
     * A bare int code with no range check here.
     */
    private int ordersState;
    private int goodsCategoryId;
    /**
     * Typed Object, so if Gson fills it, a JSON number arrives as a Double and a JSON object as a
     * map, and callers must check the type before casting.
     */
    private Object deleteState;
    private Object current;
    private Object size;
    private Object norms;
    private String goodsCategoryName;
    /**
     * May be null when no cover is present; the getter returns this same instance, so changes made
     * through it change the record.
     */
    private GoodsCoverImgBean goodsCoverImg;
    private Object detailsImg;
    private Object introImg;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getOrdersState() {
        return ordersState;
    }

    public void setOrdersState(int ordersState) {
        this.ordersState = ordersState;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public Object getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(Object deleteState) {
        this.deleteState = deleteState;
    }

    public Object getCurrent() {
        return current;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public Object getNorms() {
        return norms;
    }

    public void setNorms(Object norms) {
        this.norms = norms;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public GoodsCoverImgBean getGoodsCoverImg() {
        return goodsCoverImg;
    }

    public void setGoodsCoverImg(GoodsCoverImgBean goodsCoverImg) {
        this.goodsCoverImg = goodsCoverImg;
    }

    public Object getDetailsImg() {
        return detailsImg;
    }

    public void setDetailsImg(Object detailsImg) {
        this.detailsImg = detailsImg;
    }

    public Object getIntroImg() {
        return introImg;
    }

    public void setIntroImg(Object introImg) {
        this.introImg = introImg;
    }

    /**
     * Cover image details nested inside the record; its own goodsId repeats the outer one, and
     * nothing makes the two agree.
     */
    public static class GoodsCoverImgBean {

        private int coverId;
        private int goodsId;
        private String imgUrl;
        /**
         * Width and height are ints, so an aspect ratio computed as width / height truncates (800
         * / 600 gives 1), and a missing height of 0 makes that division throw ArithmeticException.
         */
        private int width;
        private int height;
        /**
         * Typed Object here, while the record's own createTime is a String, so the two are read
         * differently.
         */
        private Object createTime;

        public int getCoverId() {
            return coverId;
        }

        public void setCoverId(int coverId) {
            this.coverId = coverId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }
    }
}
