/*
 * Holds a response as one wrapper around a MapBean. The MapBean groups lists of about-us entries,
 * adverts, product wall entries and open classes with a single study history and a single coupon
 * activity. Most nested classes expose only getters, so their private fields can be filled only by
 * reflection-based binding or by code inside these classes, and callers cannot set them through
 * this API. Every list or object reference can be null when its part is absent, so each reader
 * must check before use.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class HomeDataModel extends ZbbBaseModel {

    /**
     * The only top-level field; when it is null, getMap returns null and every nested lookup must
     * stop there.
     */
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {

        /**
         * The field name keeps its capital letter, so a binder matching field names needs the key
         * spelled AboutUs, whatever the getter is called.
         */
        private List<AboutUsBean> AboutUs;
        private List<AdvertBean> advert;
        private List<ProductWallModel> appUserWork;
        private List<OpenClassesModel> openClass;

        /**
         * Also capitalised, so a field-name binder needs the key StudyHistory; a missing value
         * leaves it null.
         */
        private StudyHistoryModel StudyHistory;

        /**
         * Declared through the outer class name, but it is the same nested type as
         * HomeInfoCouponActivity below.
         */
        private MapBean.HomeInfoCouponActivity homeInfoCouponActivity;


        /**
         * Each list getter returns the stored list itself, so adding or removing through it
         * changes this model.
         */
        public List<OpenClassesModel> getOpenClass() {
            return openClass;
        }

        public List<AboutUsBean> getAboutUs() {
            return AboutUs;
        }


        public List<AdvertBean> getAdvert() {
            return advert;
        }


        public List<ProductWallModel> getAppUserWork() {
            return appUserWork;
        }

        public StudyHistoryModel getStudyHistory() {
            return StudyHistory;
        }


        public HomeInfoCouponActivity getHomeInfoCouponActivity() {
            return homeInfoCouponActivity;
        }


        /**
         * Coupon activity details, read-only to callers since the class has getters and no
         * setters.
         */
        public static class HomeInfoCouponActivity {

            private int couponActivityId;
            private String activityName;
            /**
             * sendNum, receiveNum and useNum are independent ints with no checks between them;
             * integer division such as 3 / 10 yields 0, and dividing by a sendNum of 0 throws
             * ArithmeticException.
             */
            private int sendNum;
            private int receiveNum;
            private int useNum;
            /**
             * onlineTime, useTime and endTime stay raw text; no parsing or ordering check happens
             * here.
             */
            private String onlineTime;
            private String useTime;
            private String endTime;
            /**
             * allowUse and allowObject are bare int codes whose accepted values are not checked
             * here.
             */
            private int allowUse;
            private int allowObject;
            private String remark;

            public int getCouponActivityId() {
                return couponActivityId;
            }


            public String getActivityName() {
                return activityName;
            }


            public int getSendNum() {
                return sendNum;
            }


            public int getReceiveNum() {
                return receiveNum;
            }


            public int getUseNum() {
                return useNum;
            }

            public String getOnlineTime() {
                return onlineTime;
            }


            public String getUseTime() {
                return useTime;
            }


            public String getEndTime() {
                return endTime;
            }


            public int getAllowUse() {
                return allowUse;
            }


            public int getAllowObject() {
                return allowObject;
            }


            public String getRemark() {
                return remark;
            }

        }

        /**
         * Study details; progress and courseNum are plain ints with no range check, so progress is
         * not clamped to any bound.
         */
        public static class StudyHistoryModel {

            private int packageId;
            private int courseWareId;
            private int studyState;
            private String packageName;
            private String courseWareName;

            private int courseNum;
            private int progress;

            public int getPackageId() {
                return packageId;
            }


            public int getCourseWareId() {
                return courseWareId;
            }


            public int getStudyState() {
                return studyState;
            }


            public int getProgress() {
                return progress;
            }


            public int getCourseNum() {
                return courseNum;
            }


            public String getPackageName() {
                return packageName;
            }


            public String getCourseWareName() {
                return courseWareName;
            }

        }

        /**
         * Its fields use underscore names, which a field-name binder would need as the JSON keys,
         * such as content_id.
         */
        public static class AboutUsBean {
            private String content_title;
            private int content_id;
            private String remark;
            private String cover;
            private int content_type;

            /**
             * videUrl and content_type have getters only, unlike the other fields here, which also
             * have setters.
             */
            private String videUrl;

            public String getContent_title() {
                return content_title;
            }

            public void setContent_title(String content_title) {
                this.content_title = content_title;
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getContent_type() {
                return content_type;
            }


            public String getVideUrl() {
                return videUrl;
            }

        }

        /**
         * Advert entry; beginTime and endTime are raw strings, so nothing here keeps them in order
         * or decides whether the advert is current.
         */
        public static class AdvertBean {

            private String advertTitle;
            private String advertCoverSourceUrl;
            private int advertId;
            private int advertType;
            /**
             * advertCover is an int while advertCoverSourceUrl is a String; the two are separate
             * fields and nothing links them.
             */
            private int advertCover;
            private int advertCategoryId;
            private String advertUrl;
            private String remark;
            private String beginTime;
            private String endTime;

            /**
             * Getter-only, unlike most fields in this class.
             */
            private int courseLever;

            public int getCourseLever() {
                return courseLever;
            }

            public int getAdvertId() {
                return advertId;
            }

            public void setAdvertId(int advertId) {
                this.advertId = advertId;
            }

            public int getAdvertCategoryId() {
                return advertCategoryId;
            }

            public void setAdvertCategoryId(int advertCategoryId) {
                this.advertCategoryId = advertCategoryId;
            }

            public String getAdvertTitle() {
                return advertTitle;
            }

            public void setAdvertTitle(String advertTitle) {
                this.advertTitle = advertTitle;
            }

            public int getAdvertCover() {
                return advertCover;
            }

            public void setAdvertCover(int advertCover) {
                this.advertCover = advertCover;
            }

            public int getAdvertType() {
                return advertType;
            }

            public void setAdvertType(int advertType) {
                this.advertType = advertType;
            }

            public String getAdvertUrl() {
                return advertUrl;
            }

            public void setAdvertUrl(String advertUrl) {
                this.advertUrl = advertUrl;
            }


            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getAdvertCoverSourceUrl() {
                return advertCoverSourceUrl;
            }

            public void setAdvertCoverSourceUrl(String advertCoverSourceUrl) {
                this.advertCoverSourceUrl = advertCoverSourceUrl;
            }
        }


    }
}
