/*
 * JSON shape for one course package's detail. It carries the same package, progress and style
 * fields as a listing record, plus courseLever and a nested StyleBean for layout numbers. Most
 * fields have a getter and a setter that pass the value straight through. progress and courseLever
 * have getters only, so they change only when the object is deserialized.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class CourseDetailModel extends ZbbBaseModel {

    private int packageId;
    private String packageName;
    private int teachMode;
    private int teachTarget;
    private int courseNum;
    /**
     * No setter exists, so after parsing this value can only be read, and an absent key leaves 0.
     */
    private int progress;
    private String remark;
    private String lastStudyCourseName;
    private String studyTime;
    private int styleId;
    /**
     * Holds the nested StyleBean object. The styleId field above is stored independently, and
     * setStyleId does not touch style, so the two can disagree after either setter runs.
     */
    private StyleBean style;
    private String buttonPicUrl;
    private String backgroundPicUrl;
    private String bgmUrl;
    /**
     * Plain int here, so a missing or null key reads as 0. The boxed studyState in
     * CourseClassModel records yields null for the same input, so code moving a value between the
     * two must map null to a chosen int.
     */
    private int studyState;
    /**
     * Getter-only like progress; a response without this key leaves 0, which cannot be told apart
     * from a sent 0.
     */
    private int courseLever;

    public int getProgress() {
        return progress;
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

    public int getTeachMode() {
        return teachMode;
    }

    public void setTeachMode(int teachMode) {
        this.teachMode = teachMode;
    }

    public int getTeachTarget() {
        return teachTarget;
    }

    public void setTeachTarget(int teachTarget) {
        this.teachTarget = teachTarget;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLastStudyCourseName() {
        return lastStudyCourseName;
    }

    public void setLastStudyCourseName(String lastStudyCourseName) {
        this.lastStudyCourseName = lastStudyCourseName;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public StyleBean getStyle() {
        return style;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public String getButtonPicUrl() {
        return buttonPicUrl;
    }

    public void setButtonPicUrl(String buttonPicUrl) {
        this.buttonPicUrl = buttonPicUrl;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getBgmUrl() {
        return bgmUrl;
    }

    public void setBgmUrl(String bgmUrl) {
        this.bgmUrl = bgmUrl;
    }

    public int getStudyState() {
        return studyState;
    }

    public void setStudyState(int studyState) {
        this.studyState = studyState;
    }

    public int getCourseLever() {
        return courseLever;
    }

    /**
     * Has the same fields as CourseClassModel's StyleBean but is a distinct type with setters.
     * width, height and the coordinates are plain ints with no range check, so negative or zero
     * sizes pass through unchanged.
     */
    public static class StyleBean extends ZbbBaseModel {

        private int styleId;
        private String styleName;
        private int dynamicEffect;
        /**
         * bgm, buttonPic and backgroundPic are ints here, while the outer class holds bgmUrl,
         * buttonPicUrl and backgroundPicUrl as strings. Nothing in this class connects the int
         * fields to those URL fields.
         */
        private int bgm;
        private int buttonPic;
        private int backgroundPic;
        private int width;
        private int height;
        private int coordinateX;
        private int coordinateY;

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public int getDynamicEffect() {
            return dynamicEffect;
        }

        public void setDynamicEffect(int dynamicEffect) {
            this.dynamicEffect = dynamicEffect;
        }

        public int getBgm() {
            return bgm;
        }

        public void setBgm(int bgm) {
            this.bgm = bgm;
        }

        public int getButtonPic() {
            return buttonPic;
        }

        public void setButtonPic(int buttonPic) {
            this.buttonPic = buttonPic;
        }

        public int getBackgroundPic() {
            return backgroundPic;
        }

        public void setBackgroundPic(int backgroundPic) {
            this.backgroundPic = backgroundPic;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getCoordinateX() {
            return coordinateX;
        }

        public void setCoordinateX(int coordinateX) {
            this.coordinateX = coordinateX;
        }

        public int getCoordinateY() {
            return coordinateY;
        }

        public void setCoordinateY(int coordinateY) {
            this.coordinateY = coordinateY;
        }
    }
}
