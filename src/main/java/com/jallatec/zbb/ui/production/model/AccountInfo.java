/*
 * Holds one account's profile for display. An outer AccountInfo wraps a single InfoBean, and every
 * value is read and written through plain getters and setters, with no checks and no derived
 * values. Callers reach the data in two steps, getInfo() and then a getter on the InfoBean. The
 * result of getInfo() must be checked for null first, because info stays null until setInfo is
 * called.
 */
package com.jallatec.zbb.ui.production.model;

public class AccountInfo {

    /**
     * Null until setInfo runs. The reference is stored as given, so later changes made through
     * that same InfoBean object show through getInfo.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Being static and nested, it can be built on its own and passed to setInfo without an
     * AccountInfo existing first.
     */
    public static class InfoBean {

        private String accountName;
        private String wxName;
        private String accountImg;
        private String wxImg;
        private String className;
        /**
         * The five count fields are ints with no bounds check. Any count never set reads as 0, so
         * a missing count and a real zero look the same.
         */
        private int wallNum;
        private int starsNum;
        private int lollipopNum;
        private int upTotalNum;
        private int totalNum;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getWxName() {
            return wxName;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public void setAccountImg(String accountImg) {
            this.accountImg = accountImg;
        }

        public String getWxImg() {
            return wxImg;
        }

        public void setWxImg(String wxImg) {
            this.wxImg = wxImg;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getWallNum() {
            return wallNum;
        }

        public void setWallNum(int wallNum) {
            this.wallNum = wallNum;
        }

        public int getStarsNum() {
            return starsNum;
        }

        public void setStarsNum(int starsNum) {
            this.starsNum = starsNum;
        }

        public int getLollipopNum() {
            return lollipopNum;
        }

        public void setLollipopNum(int lollipopNum) {
            this.lollipopNum = lollipopNum;
        }

        public int getUpTotalNum() {
            return upTotalNum;
        }

        public void setUpTotalNum(int upTotalNum) {
            this.upTotalNum = upTotalNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
