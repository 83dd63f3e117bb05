/*
 * Holds a count and a list of package entries, each carried as a MyPackageListBean of prices,
 * image strings, text and counters. Both levels are plain data objects with getter and setter
 * pairs and no logic, and both extend ZbbBaseModel. Several fields are typed Object and keep
 * whatever value the binder produces, so callers must check their runtime type before use.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class MineCourseListModel extends ZbbBaseModel {

    /**
     * Set independently of myPackageList, so it need not equal the list's length; loops should use
     * the list's own size.
     */
    private int size;
    /**
     * Null when absent; the getter returns this same list, so changes through it change the model.
     */
    private List<MyPackageListBean> myPackageList;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<MyPackageListBean> getMyPackageList() {
        return myPackageList;
    }

    public void setMyPackageList(List<MyPackageListBean> myPackageList) {
        this.myPackageList = myPackageList;
    }

    /**
     * One package entry, itself a ZbbBaseModel, so each element carries that base class's members
     * as well as the fields below.
     */
    public static class MyPackageListBean extends ZbbBaseModel {

        private int packageId;
        private String packageName;
        private int packageState;
        private String remark;
        /**
         * The original price is an int while the present price is a double; comparing them widens
         * the int, so 199 against 99.5 gives a difference of 99.5.
         */
        private int packageOriginalPrice;
        private double packagePresentPrice;
        /**
         * buttonImg, coverUrl and up are Object-typed, unlike the String image fields, and hold
         * whatever value the binder produced.
         */
        private Object buttonImg;
        private String packageImg;
        /**
         * A bare int code with no range check, like sellType, studyMode, state and jumpMode below.
         */
        private int packageOrderType;
        private String packageIntro;
        /**
         * Kept as text, not as a number or a list.
         */
        private String packageSendGoods;
        /**
         * An int with no bounds; a missing value reads as 0.
         */
        private int orders;
        private int sellType;
        private int studyMode;
        private Object coverUrl;
        private String goodsTitle;
        private String goodsMainPic;
        private String goodsDetailPic;
        private String goodsWordDetail;
        private int goodsUse;
        /**
         * studyNum and worksNum are independent counters with no checks between them.
         */
        private int studyNum;
        private int worksNum;
        private int state;
        private int jumpMode;
        /**
         * examinePic, goodsMainPic and goodsDetailPic are plain Strings with no format check here.
         */
        private String examinePic;
        /**
         * Both this and courseWareTotal are ints, so 3 / 10 gives 0 under integer division; a
         * progress ratio needs a cast to double first, and a total of 0 throws ArithmeticException
         * in integer division.
         */
        private int studyCourseWareNum;
        private Object up;
        /**
         * Nothing keeps this total at or above studyCourseWareNum.
         */
        private int courseWareTotal;
        /**
         * A bare int code set only through setHoldState, with no checks.
         */
        private int holdState;

        public int getHoldState() {
            return holdState;
        }

        public void setHoldState(int holdState) {
            this.holdState = holdState;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getPackageState() {
            return packageState;
        }

        public void setPackageState(int packageState) {
            this.packageState = packageState;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getPackageOriginalPrice() {
            return packageOriginalPrice;
        }

        public void setPackageOriginalPrice(int packageOriginalPrice) {
            this.packageOriginalPrice = packageOriginalPrice;
        }

        /**
         * Returns the stored double unrounded; formatting for display is left to callers.
         */
        public double getPackagePresentPrice() {
            return packagePresentPrice;
        }

        public void setPackagePresentPrice(double packagePresentPrice) {
            this.packagePresentPrice = packagePresentPrice;
        }

        public Object getButtonImg() {
            return buttonImg;
        }

        public void setButtonImg(Object buttonImg) {
            this.buttonImg = buttonImg;
        }

        public String getPackageImg() {
            return packageImg;
        }

        public void setPackageImg(String packageImg) {
            this.packageImg = packageImg;
        }

        public int getPackageOrderType() {
            return packageOrderType;
        }

        public void setPackageOrderType(int packageOrderType) {
            this.packageOrderType = packageOrderType;
        }

        public String getPackageIntro() {
            return packageIntro;
        }

        public void setPackageIntro(String packageIntro) {
            this.packageIntro = packageIntro;
        }

        public String getPackageSendGoods() {
            return packageSendGoods;
        }

        public void setPackageSendGoods(String packageSendGoods) {
            this.packageSendGoods = packageSendGoods;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public int getSellType() {
            return sellType;
        }

        public void setSellType(int sellType) {
            this.sellType = sellType;
        }

        public int getStudyMode() {
            return studyMode;
        }

        public void setStudyMode(int studyMode) {
            this.studyMode = studyMode;
        }

        public Object getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(Object coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getGoodsMainPic() {
            return goodsMainPic;
        }

        public void setGoodsMainPic(String goodsMainPic) {
            this.goodsMainPic = goodsMainPic;
        }

        public String getGoodsDetailPic() {
            return goodsDetailPic;
        }

        public void setGoodsDetailPic(String goodsDetailPic) {
            this.goodsDetailPic = goodsDetailPic;
        }

        public String getGoodsWordDetail() {
            return goodsWordDetail;
        }

        public void setGoodsWordDetail(String goodsWordDetail) {
            this.goodsWordDetail = goodsWordDetail;
        }

        public int getGoodsUse() {
            return goodsUse;
        }

        public void setGoodsUse(int goodsUse) {
            this.goodsUse = goodsUse;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }

        public int getWorksNum() {
            return worksNum;
        }

        public void setWorksNum(int worksNum) {
            this.worksNum = worksNum;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getJumpMode() {
            return jumpMode;
        }

        public void setJumpMode(int jumpMode) {
            this.jumpMode = jumpMode;
        }

        public String getExaminePic() {
            return examinePic;
        }

        public void setExaminePic(String examinePic) {
            this.examinePic = examinePic;
        }

        public int getStudyCourseWareNum() {
            return studyCourseWareNum;
        }

        public void setStudyCourseWareNum(int studyCourseWareNum) {
            this.studyCourseWareNum = studyCourseWareNum;
        }

        /**
         * Returns Object, so a caller expecting a number or a string must check with instanceof
         * before casting.
         */
        public Object getUp() {
            return up;
        }

        public void setUp(Object up) {
            this.up = up;
        }

        public int getCourseWareTotal() {
            return courseWareTotal;
        }

        public void setCourseWareTotal(int courseWareTotal) {
            this.courseWareTotal = courseWareTotal;
        }
    }
}
