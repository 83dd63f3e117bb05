/*
 * Holds one course record inside a wrapper, as plain mutable data: CourseFormModel carries a
 * single CourseBean, and that bean carries its scalar fields plus a list of CourseWareListBean
 * entries. Every class here extends ZbbBaseModel. Each private field has a getter and a setter
 * that return or store the value as is, with no validation, copying or derived values. Reading
 * goes top-down: getCourse, then a CourseBean getter, then getCourseWareList and each entry's
 * getters. Any level can be null when it was never set.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class CourseFormModel extends ZbbBaseModel {

    /**
     * Null until setCourse is called, so callers of getCourse must handle a missing course.
     */
    private CourseBean course;

    /**
     * Returns the stored reference itself, so changes made to the returned CourseBean change this
     * model.
     */
    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * Being a static nested class, it can be created without an outer CourseFormModel instance.
     */
    public static class CourseBean extends ZbbBaseModel {

        /**
         * Primitive int fields read as 0 when never set, so a 0 here cannot be told apart from an
         * explicit zero.
         */
        private int courseId;
        private String prefixName;
        private String courseName;
        private int packageId;
        private int orders;
        /**
         * Both package prices are whole ints, while PayCourseModel.PayInfoBean declares
         * packagePresentPrice as a String, so moving a value between the two needs a conversion.
         */
        private int packageOriginalPrice;
        private int packagePresentPrice;
        private int packageOrderType;
        private int courseState;
        private String goodsTitle;
        private String goodsMainPic;
        private String goodsDetailPic;
        private String goodsWordDetail;
        private int goodsUse;
        /**
         * state and courseState are separate ints, and no code here ties them together.
         */
        private int state;
        /**
         * Declared as Object, so it accepts any value and the getter gives no type; callers must
         * check the runtime type before casting.
         */
        private Object purchased;
        /**
         * learnedNum and totalNum are independent ints, and nothing here keeps learnedNum at or
         * below totalNum. A ratio computed from them must guard against totalNum being 0.
         */
        private int learnedNum;
        private int totalNum;
        /**
         * With the field named isWhite, the accessors are isIsWhite and setIsWhite, which under
         * JavaBean naming expose a property called isWhite rather than white.
         */
        private boolean isWhite;
        /**
         * Stored by reference: the setter keeps the caller's list and the getter hands back that
         * same instance, so edits through either side are shared. The field is null until set.
         */
        private List<CourseWareListBean> courseWareList;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getPrefixName() {
            return prefixName;
        }

        public void setPrefixName(String prefixName) {
            this.prefixName = prefixName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getPackageId() {
            return packageId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public int getPackageOriginalPrice() {
            return packageOriginalPrice;
        }

        public void setPackageOriginalPrice(int packageOriginalPrice) {
            this.packageOriginalPrice = packageOriginalPrice;
        }

        public int getPackagePresentPrice() {
            return packagePresentPrice;
        }

        public void setPackagePresentPrice(int packagePresentPrice) {
            this.packagePresentPrice = packagePresentPrice;
        }

        public int getPackageOrderType() {
            return packageOrderType;
        }

        public void setPackageOrderType(int packageOrderType) {
            this.packageOrderType = packageOrderType;
        }

        public int getCourseState() {
            return courseState;
        }

        public void setCourseState(int courseState) {
            this.courseState = courseState;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getPurchased() {
            return purchased;
        }

        public void setPurchased(Object purchased) {
            this.purchased = purchased;
        }

        public int getLearnedNum() {
            return learnedNum;
        }

        public void setLearnedNum(int learnedNum) {
            this.learnedNum = learnedNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public boolean isIsWhite() {
            return isWhite;
        }

        public void setIsWhite(boolean isWhite) {
            this.isWhite = isWhite;
        }

        public List<CourseWareListBean> getCourseWareList() {
            return courseWareList;
        }

        public void setCourseWareList(List<CourseWareListBean> courseWareList) {
            this.courseWareList = courseWareList;
        }

        /**
         * Describes one entry of courseWareList. CourseVideoModel.InfoBean repeats most of these
         * fields but types wordList and wxSourceList as lists of beans, whereas here they, like
         * sourceList, are plain Object.
         */
        public static class CourseWareListBean extends ZbbBaseModel{

            private int courseWareId;
            /**
             * Repeats the parent's course id, and nothing here checks that it matches
             * CourseBean.courseId.
             */
            private int courseId;
            private int courseWareType;
            private String courseWareContent;
            private int courseWareState;
            /**
             * orders and orderNum are kept as separate ints with no link between them, and neither
             * one is used to sort courseWareList here.
             */
            private int orders;
            private String courseWareName;
            private int audition;
            /**
             * audition and canLearnState are plain ints defaulting to 0, and no code here checks
             * their range.
             */
            private int canLearnState;
            private int state;
            private int orderNum;
            /**
             * videoType, videoCover, sourceList, wordList and wxSourceList are untyped Object, so
             * any structure can be stored and callers must check the type before casting.
             */
            private Object videoType;
            private Object videoCover;
            private int uploadState;
            private Object sourceList;
            private Object wordList;
            private Object wxSourceList;
            private int uploadRestriction;
            private int uploadType;

            public int getUploadType() {
                return uploadType;
            }

            public void setUploadType(int uploadType) {
                this.uploadType = uploadType;
            }

            public int getUploadRestriction() {
                return uploadRestriction;
            }

            public void setUploadRestriction(int uploadRestriction) {
                this.uploadRestriction = uploadRestriction;
            }

            public int getCourseWareId() {
                return courseWareId;
            }

            public void setCourseWareId(int courseWareId) {
                this.courseWareId = courseWareId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getCourseWareType() {
                return courseWareType;
            }

            public void setCourseWareType(int courseWareType) {
                this.courseWareType = courseWareType;
            }

            public String getCourseWareContent() {
                return courseWareContent;
            }

            public void setCourseWareContent(String courseWareContent) {
                this.courseWareContent = courseWareContent;
            }

            public int getCourseWareState() {
                return courseWareState;
            }

            public void setCourseWareState(int courseWareState) {
                this.courseWareState = courseWareState;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getCourseWareName() {
                return courseWareName;
            }

            public void setCourseWareName(String courseWareName) {
                this.courseWareName = courseWareName;
            }

            public int getAudition() {
                return audition;
            }

            public void setAudition(int audition) {
                this.audition = audition;
            }

            public int getCanLearnState() {
                return canLearnState;
            }

            public void setCanLearnState(int canLearnState) {
                this.canLearnState = canLearnState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public Object getVideoType() {
                return videoType;
            }

            public void setVideoType(Object videoType) {
                this.videoType = videoType;
            }

            public Object getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(Object videoCover) {
                this.videoCover = videoCover;
            }

            public int getUploadState() {
                return uploadState;
            }

            public void setUploadState(int uploadState) {
                this.uploadState = uploadState;
            }

            public Object getSourceList() {
                return sourceList;
            }

            public void setSourceList(Object sourceList) {
                this.sourceList = sourceList;
            }

            public Object getWordList() {
                return wordList;
            }

            public void setWordList(Object wordList) {
                this.wordList = wordList;
            }

            public Object getWxSourceList() {
                return wxSourceList;
            }

            public void setWxSourceList(Object wxSourceList) {
                this.wxSourceList = wxSourceList;
            }
        }
    }
}
