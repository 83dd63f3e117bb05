/*
 * Describes one JSON response that Gson maps onto plain fields: a package record, a standalone
 * course record, and the lists beneath them, where a package holds courses and each course holds
 * courseware entries. No method holds logic. Every getter returns the stored field and every
 * setter replaces it, so the only rules come from the mapping. Under Gson's default naming, field
 * names serve as JSON keys, except where @SerializedName says otherwise. Keys that are absent
 * leave Java defaults behind. The generic parameters on the list fields decide which nested bean
 * each array entry becomes.
 */
package com.jallatec.zbb.ui.course.model;

import com.google.gson.annotations.SerializedName;
import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * Gson assigns only the keys it finds, so packageX and course both stay null when the response
 * lacks them; callers must check before reading into either.
 */
public class CourseClassListModel extends ZbbBaseModel {

    // "package" is a Java keyword, so the JSON key is mapped onto packageX
    @SerializedName("package")
    private PackageBean packageX;
    /**
     * Same CourseBean type as the elements of PackageBean.courseList, so the standalone course and
     * each course inside the package parse through one set of fields and share every mapping rule
     * below.
     */
    private CourseBean course;

    public PackageBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * An int field here reads 0 when its JSON key is absent or null, because Gson skips assigning
     * null to a primitive. So a 0 state or orders value cannot be told apart from a value the
     * response never sent.
     */
    public static class PackageBean  extends ZbbBaseModel{

        private int packageId;
        private String packageName;
        private int packageOrderType;
        private String packageIntro;
        private String packageSendGoods;
        private int orders;
        private int packageOriginalPrice;
        /**
         * The present price is a double while the original price above it is an int. A present
         * price of 9.9 keeps its fraction, but an original price of 19.9 makes Gson's parse fail,
         * because an int field accepts only whole values such as 19 or 19.0.
         */
        private double packagePresentPrice;
        private String packageImg;
        /**
         * Declared as Object, so Gson builds whatever the JSON holds: a String for text, a Double
         * for any number, a Map for an object, a List for an array, or null. Readers must test the
         * runtime type before casting.
         */
        private Object buttonImg;
        private int state;
        private int isCash;
        /**
         * Also Object, so the same runtime type checks as buttonImg apply before this value is
         * used as text or a link.
         */
        private Object coverUrl;
        private String goodsTitle;
        private String goodsMainPic;
        private String goodsDetailPic;
        private String goodsWordDetail;
        private int goodsUse;
        private int studyMode;
        private int sellType;
        private int studyNum;
        private int worksNum;
        private String remark;
        private int jumpMode;
        private String examinePic;
        /**
         * learnedNum and totalNum are stored side by side with no link enforced here. A caller
         * deriving a ratio must guard against a totalNum of 0, since 3 / 0 in int arithmetic
         * throws ArithmeticException.
         */
        private int learnedNum;
        private int totalNum;
        private int packageState;
        /**
         * Gson reads the element type from the generic signature, so each JSON array entry becomes
         * a CourseBean. An absent key leaves null rather than an empty list.
         */
        private List<CourseBean> courseList;

        public int getIsCash() {
            return isCash;
        }

        public void setIsCash(int isCash) {
            this.isCash = isCash;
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

        /**
         * Hands back the stored list itself, not a copy, so adding or removing entries through the
         * result changes this model.
         */
        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }


    }

    /**
     * Course record used both as the top-level course and as each entry of PackageBean.courseList.
     * Its package-prefixed order type, price and package id fields are its own copies, so nothing
     * here keeps them equal to the enclosing PackageBean's values.
     */
    public static class CourseBean  extends ZbbBaseModel{

        private int courseId;
        private String courseName;
        private int packageOrderType;
        private int packageOriginalPrice;
        /**
         * Unlike PackageBean, the present price here is an int, so a JSON value of 10 or 10.0
         * reads as 10 while 9.9 fails the parse. Moving a price from PackageBean into this field
         * needs an explicit double-to-int conversion, which drops the fraction.
         */
        private int packagePresentPrice;
        private int orders;
        private int packageId;
        private String prefixName;
        private int courseState;
        private String goodsTitle;
        private String goodsMainPic;
        private String goodsDetailPic;
        private String goodsWordDetail;
        private int goodsUse;
        private int state;
        /**
         * Untyped like the package's Object fields: a JSON true arrives as Boolean, a 1 as a
         * Double 1.0, and a string as String. A comparison such as equals(1) is therefore false
         * even for a numeric 1.
         */
        private Object purchased;
        private int learnedNum;
        private int totalNum;
        /**
         * Gson keys by field name, so the expected JSON key is isWhite even though the accessor is
         * named isIsWhite. Renaming this field would change the key, and an absent key leaves
         * false.
         */
        private boolean isWhite;
        /**
         * Element type comes from the generic signature, so each entry becomes a
         * CourseWareListBean. The list is null, not empty, when the key is absent.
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

        /**
         * Returns the stored list reference directly, so callers that sort or filter it in place
         * reorder this course's courseware for every other holder of the model.
         */
        public List<CourseWareListBean> getCourseWareList() {
            return courseWareList;
        }

        public void setCourseWareList(List<CourseWareListBean> courseWareList) {
            this.courseWareList = courseWareList;
        }

        /**
         * Static nested inside CourseBean, so outside code names it
         * CourseClassListModel.CourseBean.CourseWareListBean. Its courseId is a plain int copied
         * from the JSON, with nothing here checking it against the enclosing course.
         */
        public static class CourseWareListBean extends ZbbBaseModel{

            private int courseWareId;
            private int courseId;
            private int courseWareType;
            private String courseWareContent;
            private int courseWareState;
            /**
             * orders here and orderNum below are two independent ints. Nothing in this class sorts
             * by either, so list order is the JSON array order unless a caller reorders it.
             */
            private int orders;
            private String courseWareName;
            private int audition;
            private int canLearnState;
            private int state;
            private int orderNum;
            /**
             * videoType and videoCover are Object. A numeric type code arrives as a Double, so a
             * switch or int cast needs an explicit conversion, for example ((Double) v).intValue()
             * turning 2.0 into 2.
             */
            private Object videoType;
            private Object videoCover;
            private int uploadState;
            /**
             * Though named as lists, sourceList, wordList and wxSourceList are declared Object. A
             * JSON array therefore arrives as a raw List whose elements are Maps, not typed beans.
             * Casting an element to a bean class fails with ClassCastException.
             */
            private Object sourceList;
            private Object wordList;
            private Object wxSourceList;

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
