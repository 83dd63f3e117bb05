/*
 * Data holder for a user info payload: the outer bean only wraps an InfoBean, which carries
 * account, profile, class and counter fields. The first six InfoBean fields have both getters and
 * setters, so code can change them; all later fields have only getters, so outside code can read
 * them but not change them. Several identifiers are declared as Object rather than String, so
 * their runtime type depends on whatever filled them in.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class UserInfoBean extends ZbbBaseModel {

    /**
     * Holds null until something assigns it, and getInfo returns it unchecked, so callers must
     * test for null before reading nested fields.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }



    /**
     * Static nested class, so an InfoBean can exist and be passed around without an outer
     * UserInfoBean.
     */
    public static class InfoBean extends ZbbBaseModel{
        private String holdState;

        /**
         * Primitive int, so it holds 0 until set and a missing value cannot be told apart from a
         * real 0; the same holds for every int field below.
         */
        private int restrictionClockNum;

        /**
         * Kept as a raw string with no parsing or format check here, so callers own its format;
         * the same goes for desireTime, createTime and clockInTime.
         */
        private String restrictionClockTime;

        public String getHoldState() {
            return holdState;
        }

        public void setHoldState(String holdState) {
            this.holdState = holdState;
        }

        public int getRestrictionClockNum() {
            return restrictionClockNum;
        }

        public void setRestrictionClockNum(int restrictionClockNum) {
            this.restrictionClockNum = restrictionClockNum;
        }

        public String getRestrictionClockTime() {
            return restrictionClockTime;
        }

        public void setRestrictionClockTime(String restrictionClockTime) {
            this.restrictionClockTime = restrictionClockTime;
        }

        private String desireTime;

        private int wechatDesire;

        private int wallNum;

        public String getDesireTime() {
            return desireTime;
        }

        public void setDesireTime(String desireTime) {
            this.desireTime = desireTime;
        }

        public int getWechatDesire() {
            return wechatDesire;
        }

        public void setWechatDesire(int wechatDesire) {
            this.wechatDesire = wechatDesire;
        }

        public int getWallNum() {
            return wallNum;
        }

        public void setWallNum(int wallNum) {
            this.wallNum = wallNum;
        }

        /**
         * From here on each field has a getter but no setter, so code outside the class can read
         * these values but not change them.
         */
        private int accountId;
        private String accountName;
        private String openId;
        private String mobile;
        private String accountImg;
        private String wxImg;
        /**
         * Declared as Object, so callers must check or cast the runtime type before use;
         * accountClass, channelCode and mpOpenId are typed the same way.
         */
        private Object uuid;
        private String createTime;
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
        private String clockInTime;
        private Object mpOpenId;
        private int starsNum;
        private int lollipopNum;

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



        /**
         * Returns the stored Object as is; no conversion to a string happens here.
         */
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
