/*
 * Pairs the parent's account with the student's archive, each as a nested type with its own
 * fields. AppAccount has a getter and a setter for each of its three fields. UserArchives has
 * setters for every field, but getters only for userId, classId and interestId, so most of the
 * archive is written and not read back here. Its userId and classId are boxed, so each can be
 * null.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * The parent's account (appAccount) and the student's archive (userArchives).
 */
public class AppAccountModel extends ZbbBaseModel {

    private AppAccount appAccount;
    /**
     * Starts null, like any object field, until something sets it.
     */
    private UserArchives userArchives;

    public AppAccount getAppAccount() {
        return appAccount;
    }

    public UserArchives getUserArchives() {
        return userArchives;
    }

    /**
     * The parent's editable data; sent whole to appAccount/updateAccountInfo.
     */
    public static class AppAccount extends ZbbBaseModel {

        private String accountName;
        private String location;
        /**
         * Plain int, so it reads 0 until setWorkId is called.
         */
        private int workId;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public int getWorkId() {
            return workId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }
    }

    /**
     * The student's archive, filled step by step when it is built; userId is null while no
     * archive exists.
     */
    public static class UserArchives extends ZbbBaseModel {

        /**
         * Boxed so that a missing id stays apart from an id of 0. It has no setter, so it is only
         * read here.
         */
        private Integer userId;
        private String userName;
        /**
         * sex, relationId and isStudy have setters but no getters, so they are only written here;
         * unset, they stay 0.
         */
        private int sex;
        private String birthday;
        private int relationId;
        private int isStudy;
        /**
         * Boxed like userId, so setClassId(null) stores null rather than 0.
         */
        private Integer classId;
        /**
         * Hobby ids, comma separated.
         */
        private String interestId;

        public Integer getUserId() {
            return userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setRelationId(int relationId) {
            this.relationId = relationId;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public String getInterestId() {
            return interestId;
        }

        /**
         * Stores the text unchecked; a value such as "3,7" holds two ids.
         */
        public void setInterestId(String interestId) {
            this.interestId = interestId;
        }
    }
}
