/*
 * Models a ranking response: a list of entries, each a plain record with an optional nested
 * account record, all as fields with accessors and no logic. The outer class adds only the list to
 * what ZbbBaseModel provides. Data goes in through setters or field assignment and out through
 * getters; nothing validates, sorts or copies it. List order is exactly the stored order, and
 * getList returns the stored list itself, so changes made through it show up in the model.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 文件描述：排行榜
 */
public class WeekRankModel extends ZbbBaseModel {

    /**
     * Null until assigned; a null list and an empty list are different states, and code iterating
     * it has to handle both.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference without copying, so later edits to the caller's list change this model
     * too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One ranked entry; being static, it can be created without an outer WeekRankModel instance.
     */
    public static class ListBean {

        /**
         * opusState, rankState and showState are raw int codes whose meanings are not defined in
         * this file; an unset one reads as 0, which cannot be told apart from a real 0.
         */
        private int opusState;
        private int opusId;
        /**
         * Kept independently of account.accountId; nothing here checks that the two agree.
         */
        private int accountId;
        private String opusUrl;
        private int packageId;
        private int courseId;
        private int courseWareId;
        /**
         * upNum, up and falseUp are three separate ints; none is computed from another here, so
         * updating one leaves the others as they were.
         */
        private int upNum;
        /**
         * Kept as the raw String; no date parsing happens in this class, so callers pick the
         * format when they parse it.
         */
        private String createTime;
        private int rankState;
        private int showState;
        private String copywriting;
        private int up;
        /**
         * An int here, while AccountBean.totalNum with the same name is a String; moving a value
         * between them needs a conversion such as Integer.parseInt.
         */
        private int totalNum;
        /**
         * taccId and orders are typed Object, so their runtime class is whatever was assigned;
         * check with instanceof before casting.
         */
        private Object taccId;
        private Object orders;
        private int falseUp;
        /**
         * Null when no account was attached; getAccount returns the stored object, not a copy.
         */
        private AccountBean account;

        public int getOpusState() {
            return opusState;
        }

        public void setOpusState(int opusState) {
            this.opusState = opusState;
        }

        public int getOpusId() {
            return opusId;
        }

        public void setOpusId(int opusId) {
            this.opusId = opusId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getOpusUrl() {
            return opusUrl;
        }

        /**
         * Stores the string as given; no URL format is checked.
         */
        public void setOpusUrl(String opusUrl) {
            this.opusUrl = opusUrl;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseWareId() {
            return courseWareId;
        }

        public void setCourseWareId(int courseWareId) {
            this.courseWareId = courseWareId;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getRankState() {
            return rankState;
        }

        public void setRankState(int rankState) {
            this.rankState = rankState;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public Object getTaccId() {
            return taccId;
        }

        public void setTaccId(Object taccId) {
            this.taccId = taccId;
        }

        public Object getOrders() {
            return orders;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public int getFalseUp() {
            return falseUp;
        }

        public void setFalseUp(int falseUp) {
            this.falseUp = falseUp;
        }

        /**
         * Chaining getAccount().getAccountName() throws NullPointerException when account is null.
         */
        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        /**
         * Account data attached to a ranked entry; static nested, so instances stand alone without
         * a ListBean.
         */
        public static class AccountBean {

            private int accountId;
            private String accountName;
            /**
             * openId, unionId and mpOpenId are three separate identifier strings; nothing here
             * derives one from another or checks that they belong together.
             */
            private String openId;
            private String mobile;
            private String accountImg;
            private String wxImg;
            private String uuid;
            private String createTime;
            /**
             * sex, accountType and level are raw int codes with no meaning defined here; unset
             * ones read as 0.
             */
            private int sex;
            private String school;
            private String accountClass;
            private String wxName;
            private String channelCode;
            private int accountType;
            private String studentId;
            private int classId;
            private String className;
            private int level;
            /**
             * upTotalCount is an int while upTotalNum is a String; both exist side by side and
             * nothing here keeps them equal.
             */
            private int upTotalCount;
            private int opusCount;
            private String unionId;
            /**
             * totalNum, continueNum, upTotalNum, clockInNum, starsNum and lollipopNum are held as
             * Strings, not ints; arithmetic needs parsing, e.g. Integer.parseInt("12") gives 12,
             * while parseInt(null) or parseInt("") throws NumberFormatException.
             */
            private String totalNum;
            private String continueNum;
            private String upTotalNum;
            private String clockInNum;
            /**
             * Like createTime, an unparsed String.
             */
            private String clockInTime;
            private String mpOpenId;
            private String starsNum;
            private String lollipopNum;

            /**
             * Returns this nested record's own accountId, separate from the one on the enclosing
             * ListBean.
             */
            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getAccountClass() {
                return accountClass;
            }

            public void setAccountClass(String accountClass) {
                this.accountClass = accountClass;
            }

            public String getWxName() {
                return wxName;
            }

            public void setWxName(String wxName) {
                this.wxName = wxName;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public int getAccountType() {
                return accountType;
            }

            public void setAccountType(int accountType) {
                this.accountType = accountType;
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getUpTotalCount() {
                return upTotalCount;
            }

            public void setUpTotalCount(int upTotalCount) {
                this.upTotalCount = upTotalCount;
            }

            public int getOpusCount() {
                return opusCount;
            }

            public void setOpusCount(int opusCount) {
                this.opusCount = opusCount;
            }

            public String getUnionId() {
                return unionId;
            }

            public void setUnionId(String unionId) {
                this.unionId = unionId;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public String getContinueNum() {
                return continueNum;
            }

            public void setContinueNum(String continueNum) {
                this.continueNum = continueNum;
            }

            public String getUpTotalNum() {
                return upTotalNum;
            }

            public void setUpTotalNum(String upTotalNum) {
                this.upTotalNum = upTotalNum;
            }

            public String getClockInNum() {
                return clockInNum;
            }

            public void setClockInNum(String clockInNum) {
                this.clockInNum = clockInNum;
            }

            public String getClockInTime() {
                return clockInTime;
            }

            public void setClockInTime(String clockInTime) {
                this.clockInTime = clockInTime;
            }

            public String getMpOpenId() {
                return mpOpenId;
            }

            public void setMpOpenId(String mpOpenId) {
                this.mpOpenId = mpOpenId;
            }

            /**
             * Returns the stored String unchanged; no default such as "0" is substituted when it
             * is null.
             */
            public String getStarsNum() {
                return starsNum;
            }

            public void setStarsNum(String starsNum) {
                this.starsNum = starsNum;
            }

            public String getLollipopNum() {
                return lollipopNum;
            }

            /**
             * Accepts any String, including non-numeric text, which only fails later if a caller
             * parses it.
             */
            public void setLollipopNum(String lollipopNum) {
                this.lollipopNum = lollipopNum;
            }
        }
    }
}
