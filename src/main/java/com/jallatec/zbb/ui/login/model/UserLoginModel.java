/*
 * Carries the reply of the code-login, authorization-login and bind-phone endpoints: a token next
 * to a nested account record. The outer class does not extend ZbbBaseModel, while the nested
 * AccountBean does. After each successful login, LoginPresenter hands the token and holdState to
 * the view and first copies sex, opusCount, lollipopNum, totalNum, studentId and accountId into
 * stored values.
 */
package com.jallatec.zbb.ui.login.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class UserLoginModel {

    /**
     * If account is null, LoginPresenter's getData().getAccount() chains throw inside their try
     * block, which prints the trace and skips the view callback.
     */
    private AccountBean account;
    private String token;

    public AccountBean getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public static class AccountBean extends ZbbBaseModel {

        private int accountId;
        private String accountName;
        private String openId;
        private String mobile;
        private String accountImg;
        private String wxImg;
        /**
         * uuid, accountClass, channelCode and mpOpenId are typed Object, so a reader needs an
         * instanceof check or a cast before using them as anything specific.
         */
        private Object uuid;
        private String createTime;
        /**
         * sex is a primitive int, so an unset value reads as 0; LoginPresenter stores it under
         * zbb_sex_num.
         */
        private int sex;
        private String school;
        private Object accountClass;
        private String wxName;
        private Object channelCode;
        private int accountType;
        private String studentId;
        private int classId;
        private String className;
        private int level;
        private int upTotalCount;
        private int opusCount;
        private String unionId;
        private int totalNum;
        private int continueNum;
        private int upTotalNum;
        private int clockInNum;
        /**
         * clockInTime, like createTime, is kept as a raw string, so any date parsing happens in
         * the code that reads it.
         */
        private String clockInTime;
        private Object mpOpenId;
        private int starsNum;
        /**
         * LoginPresenter stores this value under the key "lollipopNum", without the zbb_ prefix
         * its other keys carry, so readers must use that exact key.
         */
        private int lollipopNum;
        /**
         * holdState is the one field with a setter, so it can be changed after the bean is built;
         * LoginPresenter passes it as the third argument of loginNext.
         */
        private String holdState;

        public String getHoldState() {
            return holdState;
        }

        public void setHoldState(String holdState) {
            this.holdState = holdState;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getOpenId() {
            return openId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public String getWxImg() {
            return wxImg;
        }

        public Object getUuid() {
            return uuid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSex() {
            return sex;
        }

        public String getSchool() {
            return school;
        }

        public Object getAccountClass() {
            return accountClass;
        }

        public String getWxName() {
            return wxName;
        }

        public Object getChannelCode() {
            return channelCode;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getStudentId() {
            return studentId;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getLevel() {
            return level;
        }

        public int getUpTotalCount() {
            return upTotalCount;
        }

        public int getOpusCount() {
            return opusCount;
        }

        public String getUnionId() {
            return unionId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getContinueNum() {
            return continueNum;
        }

        public int getUpTotalNum() {
            return upTotalNum;
        }

        public int getClockInNum() {
            return clockInNum;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public Object getMpOpenId() {
            return mpOpenId;
        }

        public int getStarsNum() {
            return starsNum;
        }

        public int getLollipopNum() {
            return lollipopNum;
        }
    }
}
