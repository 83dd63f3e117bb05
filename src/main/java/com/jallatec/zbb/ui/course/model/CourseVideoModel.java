/*
 * Holds the detail of one course-ware item, wrapped so that the item is reached through getInfo.
 * InfoBean carries the item's scalar fields, strings for gif, picture and background info, and two
 * typed lists: WordListBean entries and WxSourceListBean entries. All of these classes extend
 * ZbbBaseModel. Every field has a plain getter and setter with no checks, copies or derived
 * values, so any level may be null when never set.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class CourseVideoModel extends ZbbBaseModel{

    /**
     * Null until setInfo runs; getInfo returns the stored instance, not a copy.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Shares most fields with CourseFormModel.CourseBean.CourseWareListBean but lacks
     * uploadRestriction and uploadType, and adds wordType, gifInfo, picInfo, imageType and bgInfo.
     * Here wordList and wxSourceList are typed lists rather than Object, so the two classes are
     * not interchangeable.
     */
    public static class InfoBean extends ZbbBaseModel{

        /**
         * Primitive ints such as courseWareId and courseId read as 0 when never set, which cannot
         * be told apart from a real 0.
         */
        private int courseWareId;
        private int courseId;
        private int courseWareType;
        private String courseWareContent;
        private int courseWareState;
        /**
         * orders and orderNum are independent ints; nothing here sorts by them or reconciles them.
         */
        private int orders;
        private String courseWareName;
        private int audition;
        private int canLearnState;
        private int state;
        private int orderNum;
        /**
         * videoType, videoCover and sourceList stay untyped Object, so callers must check the
         * runtime type before casting.
         */
        private Object videoType;
        /**
         * This videoCover is Object, while WordListBean and WxSourceListBean declare videoCover as
         * a String, so the same name does not guarantee the same type across levels.
         */
        private Object videoCover;
        private int uploadState;
        private Object sourceList;
        /**
         * wordType and imageType are plain ints defaulting to 0, and nothing here restricts their
         * values or ties them to the gif, picture or background strings.
         */
        private int wordType;
        private String gifInfo;
        private String picInfo;
        private int imageType;
        private String bgInfo;
        /**
         * Both lists are held by reference: the setters store the caller's list and the getters
         * return it unchanged, so no copy isolates this bean from later edits. Each list is null
         * until set.
         */
        private List<WordListBean> wordList;
        private List<WxSourceListBean> wxSourceList;

        public int getWordType() {
            return wordType;
        }

        public void setWordType(int wordType) {
            this.wordType = wordType;
        }

        /**
         * gifInfo, picInfo and bgInfo are free-form Strings stored exactly as given, with null
         * meaning never set.
         */
        public String getGifInfo() {
            return gifInfo;
        }

        public void setGifInfo(String gifInfo) {
            this.gifInfo = gifInfo;
        }

        public String getPicInfo() {
            return picInfo;
        }

        public void setPicInfo(String picInfo) {
            this.picInfo = picInfo;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public String getBgInfo() {
            return bgInfo;
        }

        public void setBgInfo(String bgInfo) {
            this.bgInfo = bgInfo;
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

        public List<WordListBean> getWordList() {
            return wordList;
        }

        public void setWordList(List<WordListBean> wordList) {
            this.wordList = wordList;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<WxSourceListBean> getWxSourceList() {
            return wxSourceList;
        }

        public void setWxSourceList(List<WxSourceListBean> wxSourceList) {
            this.wxSourceList = wxSourceList;
        }

        /**
         * One word entry inside wordList, with a picture URL string, a video URL string and an int
         * video type; each field is independent and unchecked.
         */
        public static class WordListBean extends ZbbBaseModel {

            private int wordId;
            private String wordPicUrl;
            private String wordVideoUrl;
            private String wordName;
            /**
             * wordVideoType is an int while InfoBean.videoType is Object, so the two cannot be
             * compared without a conversion.
             */
            private int wordVideoType;
            private String videoCover;

            public int getWordId() {
                return wordId;
            }

            public void setWordId(int wordId) {
                this.wordId = wordId;
            }

            public String getWordPicUrl() {
                return wordPicUrl;
            }

            public void setWordPicUrl(String wordPicUrl) {
                this.wordPicUrl = wordPicUrl;
            }

            public String getWordVideoUrl() {
                return wordVideoUrl;
            }

            public void setWordVideoUrl(String wordVideoUrl) {
                this.wordVideoUrl = wordVideoUrl;
            }

            public String getWordName() {
                return wordName;
            }

            public void setWordName(String wordName) {
                this.wordName = wordName;
            }

            public int getWordVideoType() {
                return wordVideoType;
            }

            public void setWordVideoType(int wordVideoType) {
                this.wordVideoType = wordVideoType;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }
        }

        /**
         * One source entry inside wxSourceList. Its createTime and sourceType are Strings, so any
         * parsing or comparison is left to callers.
         */
        public static class WxSourceListBean extends ZbbBaseModel {

            private int sourceId;
            private String sourceName;
            private String sourceUrl;
            private String sourceType;
            private int sourceState;
            private int createUserId;
            private String createTime;
            private int sourceTreeId;
            /**
             * sourceUseNum is untyped Object even though the other ids here are ints, so check its
             * type before casting.
             */
            private Object sourceUseNum;
            private String videoCover;

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceName() {
                return sourceName;
            }

            public void setSourceName(String sourceName) {
                this.sourceName = sourceName;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public void setSourceUrl(String sourceUrl) {
                this.sourceUrl = sourceUrl;
            }

            public String getSourceType() {
                return sourceType;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public int getSourceState() {
                return sourceState;
            }

            public void setSourceState(int sourceState) {
                this.sourceState = sourceState;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSourceTreeId() {
                return sourceTreeId;
            }

            public void setSourceTreeId(int sourceTreeId) {
                this.sourceTreeId = sourceTreeId;
            }

            public Object getSourceUseNum() {
                return sourceUseNum;
            }

            public void setSourceUseNum(Object sourceUseNum) {
                this.sourceUseNum = sourceUseNum;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }
        }
    }
}
