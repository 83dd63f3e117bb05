/*
 * Holds one record as nested mutable beans: an outer holder wraps a single OpusDetailBean, which
 * carries scalar fields, a list of strings, a list of OpusCommentPicsBean entries and a list of
 * unknown element type. Each member is a plain field with a getter that returns it and a setter
 * that replaces it, and no method validates, converts or copies, so values leave exactly as they
 * came in. No call order is required, but unset int fields read 0 and unset reference fields read
 * null, so readers must check for null before dereferencing.
 */
package com.jallatec.zbb.ui.production.model;

import java.util.List;

/**
 * Wraps a single OpusDetailBean reference and nothing else; a freshly constructed instance reports
 * null from getOpusDetail until setOpusDetail has been called.
 */
public class OpusDetailModel {

    /**
     * Stored and returned as the same reference, so changes made through the getter's result are
     * seen by every holder of this OpusDetailModel.
     */
    private OpusDetailBean opusDetail;

    /**
     * Returns null until a bean has been set, so a chained call such as getOpusDetail().getId()
     * throws NullPointerException on an empty holder.
     */
    public OpusDetailBean getOpusDetail() {
        return opusDetail;
    }

    /**
     * Accepts null, which empties the holder again; the bean passed in is neither copied nor
     * inspected.
     */
    public void setOpusDetail(OpusDetailBean opusDetail) {
        this.opusDetail = opusDetail;
    }

    /**
     * Static, so it can be created without an enclosing OpusDetailModel instance. Any
     * reflection-based mapping that needs a plain no-argument constructor depends on that.
     */
    public static class OpusDetailBean {

        /**
         * Every int field starts at 0, so reading 0 cannot by itself tell a field that was never
         * set apart from one set to 0.
         */
        private int id;
        private int teacherId;
        private int userOpusId;
        private String audioUrl;
        private int audioLength;
        /**
         * Fields typed Object take any value and hand it back as Object, so a caller must check
         * instanceof and cast; a wrong cast throws ClassCastException where it is used, not when
         * the value is stored.
         */
        private Object startCommentTime;
        private Object endCommentTime;
        private int level;
        private int canUpperWall;
        private int opusState;
        private int rotateAngle;
        /**
         * String fields start as null and are never trimmed or checked for emptiness.
         */
        private String commentTime;
        private Object examineTime;
        private int commentType;
        private int commentStep;
        private Object finalCommentState;
        private int strokesNumMode;
        private Object creTime;
        private Object failMark;
        private String name;
        private String nickName;
        private String accountName;
        private String opusUrl;
        private String createTime;
        /**
         * Nothing ties picNum to the size of picUrls, or totalNum and upNum to any list; each int
         * is set on its own and keeps whatever value it was given.
         */
        private int picNum;
        private int splitWordState;
        private String wordPic;
        private Object opusDealUrl;
        private int upNum;
        private String accountImg;
        private int up;
        private String copywriting;
        private int totalNum;
        private String avatarUrl;
        private int opusId;
        private int littleFlag;
        private int littleStar;
        private String packageName;
        private String courseName;
        private String courseWareName;
        private String className;
        private String gifPic;
        private int courseWareId;
        private int wordId;
        private int accountId;
        private int uploadType;
        /**
         * The list is kept by reference, so the bean and whoever supplied the list share one
         * instance.
         */
        private List<String> picUrls;
        private List<OpusCommentPicsBean> opusCommentPics;
        /**
         * With the wildcard type, elements can only be read as Object, and nothing except null can
         * be added through this field's type.
         */
        private List<?> cutGrids;

        public int getId() {
            return id;
        }

        /**
         * Stores any int, including negatives, with no range check.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public int getUserOpusId() {
            return userOpusId;
        }

        public void setUserOpusId(int userOpusId) {
            this.userOpusId = userOpusId;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public int getAudioLength() {
            return audioLength;
        }

        /**
         * No check is made here, so a negative length is stored as given.
         */
        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }

        public Object getStartCommentTime() {
            return startCommentTime;
        }

        public void setStartCommentTime(Object startCommentTime) {
            this.startCommentTime = startCommentTime;
        }

        public Object getEndCommentTime() {
            return endCommentTime;
        }

        public void setEndCommentTime(Object endCommentTime) {
            this.endCommentTime = endCommentTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCanUpperWall() {
            return canUpperWall;
        }

        public void setCanUpperWall(int canUpperWall) {
            this.canUpperWall = canUpperWall;
        }

        public int getOpusState() {
            return opusState;
        }

        /**
         * Any int is accepted; the setter does not limit opusState to a fixed set of values.
         */
        public void setOpusState(int opusState) {
            this.opusState = opusState;
        }

        public int getRotateAngle() {
            return rotateAngle;
        }

        /**
         * The angle is stored unchanged with no wrapping into a range, so setting 450 reads back
         * as 450 rather than 90.
         */
        public void setRotateAngle(int rotateAngle) {
            this.rotateAngle = rotateAngle;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public Object getExamineTime() {
            return examineTime;
        }

        public void setExamineTime(Object examineTime) {
            this.examineTime = examineTime;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public int getCommentStep() {
            return commentStep;
        }

        public void setCommentStep(int commentStep) {
            this.commentStep = commentStep;
        }

        public Object getFinalCommentState() {
            return finalCommentState;
        }

        /**
         * Holds an Object, unlike the int commentType and commentStep above, so comparing it with
         * a number needs a cast to a wrapper type first.
         */
        public void setFinalCommentState(Object finalCommentState) {
            this.finalCommentState = finalCommentState;
        }

        public int getStrokesNumMode() {
            return strokesNumMode;
        }

        public void setStrokesNumMode(int strokesNumMode) {
            this.strokesNumMode = strokesNumMode;
        }

        public Object getCreTime() {
            return creTime;
        }

        public void setCreTime(Object creTime) {
            this.creTime = creTime;
        }

        public Object getFailMark() {
            return failMark;
        }

        public void setFailMark(Object failMark) {
            this.failMark = failMark;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getOpusUrl() {
            return opusUrl;
        }

        public void setOpusUrl(String opusUrl) {
            this.opusUrl = opusUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPicNum() {
            return picNum;
        }

        public void setPicNum(int picNum) {
            this.picNum = picNum;
        }

        public int getSplitWordState() {
            return splitWordState;
        }

        public void setSplitWordState(int splitWordState) {
            this.splitWordState = splitWordState;
        }

        public String getWordPic() {
            return wordPic;
        }

        public void setWordPic(String wordPic) {
            this.wordPic = wordPic;
        }

        public Object getOpusDealUrl() {
            return opusDealUrl;
        }

        public void setOpusDealUrl(Object opusDealUrl) {
            this.opusDealUrl = opusDealUrl;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public void setAccountImg(String accountImg) {
            this.accountImg = accountImg;
        }

        /**
         * up and upNum are separate fields; setting one leaves the other as it was.
         */
        public int getUp() {
            return up;
        }

        public void setUp(int up) {
            this.up = up;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getOpusId() {
            return opusId;
        }

        public void setOpusId(int opusId) {
            this.opusId = opusId;
        }

        public int getLittleFlag() {
            return littleFlag;
        }

        public void setLittleFlag(int littleFlag) {
            this.littleFlag = littleFlag;
        }

        public int getLittleStar() {
            return littleStar;
        }

        public void setLittleStar(int littleStar) {
            this.littleStar = littleStar;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseWareName() {
            return courseWareName;
        }

        public void setCourseWareName(String courseWareName) {
            this.courseWareName = courseWareName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getGifPic() {
            return gifPic;
        }

        public void setGifPic(String gifPic) {
            this.gifPic = gifPic;
        }

        public int getCourseWareId() {
            return courseWareId;
        }

        public void setCourseWareId(int courseWareId) {
            this.courseWareId = courseWareId;
        }

        public int getWordId() {
            return wordId;
        }

        public void setWordId(int wordId) {
            this.wordId = wordId;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getUploadType() {
            return uploadType;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        /**
         * Returns the stored list itself, so adding or removing through the result changes this
         * bean's content too.
         */
        public List<String> getPicUrls() {
            return picUrls;
        }

        /**
         * Later changes the caller makes to the passed list also show through getPicUrls, since no
         * copy is taken.
         */
        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        /**
         * May return null if no list was set; callers should guard before iterating.
         */
        public List<OpusCommentPicsBean> getOpusCommentPics() {
            return opusCommentPics;
        }

        public void setOpusCommentPics(List<OpusCommentPicsBean> opusCommentPics) {
            this.opusCommentPics = opusCommentPics;
        }

        /**
         * Element type is not known at compile time, so each element must be cast by the caller.
         */
        public List<?> getCutGrids() {
            return cutGrids;
        }

        /**
         * Because of the wildcard, a list of any element type is accepted, for example a List of
         * String or of Integer, and that element type is lost afterwards.
         */
        public void setCutGrids(List<?> cutGrids) {
            this.cutGrids = cutGrids;
        }

        /**
         * One entry of the opusCommentPics list; its wordId and wordPic are fields of its own, not
         * linked to the enclosing bean's fields of the same names. Being static, it can be built
         * directly with new OpusDetailModel.OpusDetailBean.OpusCommentPicsBean().
         */
        public static class OpusCommentPicsBean {

            /**
             * Int fields here also default to 0 when never set.
             */
            private int opusCommentPicId;
            private int opusCommentId;
            private int relativeTime;
            /**
             * picUrl is a single Object, unlike the enclosing bean's picUrls list of strings, so
             * it cannot be added to that list without a cast or conversion.
             */
            private Object picUrl;
            private int relativeX;
            /**
             * relativeX and relativeY are plain ints with no bounds check, so negative or very
             * large offsets are kept as given.
             */
            private int relativeY;
            private int type;
            private Object circleR;
            /**
             * Typed Object here while the enclosing bean's wordPic is a String; copying one into
             * the other needs an instanceof check and cast.
             */
            private Object wordPic;
            private Object gifStartX;
            private Object gifStartY;
            private int wordId;
            private Object strokeSeq;
            private Object zoomIn;
            private Object wordNo;
            /**
             * gifInfo is the only String field in this bean; every other non-int field is Object.
             */
            private String gifInfo;
            private Object subWordId;
            private Object strokePic;
            private Object strokeGif;
            private Object gridIdx;
            private Object orgPic;
            private Object wordPhoto;
            private Object strokeOffset;
            private Object offsetDirection;

            public int getOpusCommentPicId() {
                return opusCommentPicId;
            }

            public void setOpusCommentPicId(int opusCommentPicId) {
                this.opusCommentPicId = opusCommentPicId;
            }

            public int getOpusCommentId() {
                return opusCommentId;
            }

            public void setOpusCommentId(int opusCommentId) {
                this.opusCommentId = opusCommentId;
            }

            /**
             * Returned exactly as stored; no unit conversion is applied.
             */
            public int getRelativeTime() {
                return relativeTime;
            }

            public void setRelativeTime(int relativeTime) {
                this.relativeTime = relativeTime;
            }

            /**
             * A caller that needs text must check instanceof String before casting, since any
             * object could have been stored.
             */
            public Object getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(Object picUrl) {
                this.picUrl = picUrl;
            }

            public int getRelativeX() {
                return relativeX;
            }

            public void setRelativeX(int relativeX) {
                this.relativeX = relativeX;
            }

            public int getRelativeY() {
                return relativeY;
            }

            public void setRelativeY(int relativeY) {
                this.relativeY = relativeY;
            }

            public int getType() {
                return type;
            }

            /**
             * Any int is accepted as the type; no set of allowed values is enforced here.
             */
            public void setType(int type) {
                this.type = type;
            }

            public Object getCircleR() {
                return circleR;
            }

            public void setCircleR(Object circleR) {
                this.circleR = circleR;
            }

            public Object getWordPic() {
                return wordPic;
            }

            public void setWordPic(Object wordPic) {
                this.wordPic = wordPic;
            }

            /**
             * gifStartX and gifStartY are Object, unlike the int relativeX and relativeY, so
             * arithmetic needs a cast to a numeric wrapper first.
             */
            public Object getGifStartX() {
                return gifStartX;
            }

            public void setGifStartX(Object gifStartX) {
                this.gifStartX = gifStartX;
            }

            public Object getGifStartY() {
                return gifStartY;
            }

            public void setGifStartY(Object gifStartY) {
                this.gifStartY = gifStartY;
            }

            public int getWordId() {
                return wordId;
            }

            /**
             * Independent of the enclosing bean's wordId; nothing copies one into the other.
             */
            public void setWordId(int wordId) {
                this.wordId = wordId;
            }

            public Object getStrokeSeq() {
                return strokeSeq;
            }

            public void setStrokeSeq(Object strokeSeq) {
                this.strokeSeq = strokeSeq;
            }

            public Object getZoomIn() {
                return zoomIn;
            }

            public void setZoomIn(Object zoomIn) {
                this.zoomIn = zoomIn;
            }

            public Object getWordNo() {
                return wordNo;
            }

            public void setWordNo(Object wordNo) {
                this.wordNo = wordNo;
            }

            /**
             * Returns null when gifInfo was never set.
             */
            public String getGifInfo() {
                return gifInfo;
            }

            public void setGifInfo(String gifInfo) {
                this.gifInfo = gifInfo;
            }

            public Object getSubWordId() {
                return subWordId;
            }

            public void setSubWordId(Object subWordId) {
                this.subWordId = subWordId;
            }

            public Object getStrokePic() {
                return strokePic;
            }

            public void setStrokePic(Object strokePic) {
                this.strokePic = strokePic;
            }

            public Object getStrokeGif() {
                return strokeGif;
            }

            public void setStrokeGif(Object strokeGif) {
                this.strokeGif = strokeGif;
            }

            /**
             * Stored as Object, so using it as an array or list index needs a cast to Integer and
             * then unboxing, and a null value would throw NullPointerException during that
             * unboxing.
             */
            public Object getGridIdx() {
                return gridIdx;
            }

            public void setGridIdx(Object gridIdx) {
                this.gridIdx = gridIdx;
            }

            public Object getOrgPic() {
                return orgPic;
            }

            public void setOrgPic(Object orgPic) {
                this.orgPic = orgPic;
            }

            public Object getWordPhoto() {
                return wordPhoto;
            }

            public void setWordPhoto(Object wordPhoto) {
                this.wordPhoto = wordPhoto;
            }

            public Object getStrokeOffset() {
                return strokeOffset;
            }

            public void setStrokeOffset(Object strokeOffset) {
                this.strokeOffset = strokeOffset;
            }

            public Object getOffsetDirection() {
                return offsetDirection;
            }

            /**
             * Accepts null; like every setter in this file it overwrites the previous value
             * without keeping or returning it.
             */
            public void setOffsetDirection(Object offsetDirection) {
                this.offsetDirection = offsetDirection;
            }
        }
    }
}
