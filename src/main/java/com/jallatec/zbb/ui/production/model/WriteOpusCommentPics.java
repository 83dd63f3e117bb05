/*
 * Carries the data for one comment picture: its ids, several picture, gif and stroke strings, the
 * float coordinates relativeX and relativeY, the float circleR and an int type.
 * WriteOpusDetailBean holds a list of these, so each instance is reached through that bean's
 * getOpusCommentPics. Every accessor is a plain get or set with no validation, conversion or
 * shared state, so no call order is required.
 */
package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * @Description 书法作品点评图
 */
public class WriteOpusCommentPics extends ZbbBaseModel {

    /**
     * String fields start as null, and the setters accept null or empty text unchanged, so readers
     * must handle both cases.
     */
    private String gifInfo;
    private int opusCommentPicId;
    private int opusCommentId;
    private String relativeTime;
    private String picUrl;
    /**
     * Floats start at 0.0f. An instance whose setters were never called reports relativeX,
     * relativeY and circleR as 0.0f, which is the same as values explicitly set to zero.
     */
    private float relativeX;
    private float relativeY;
    /**
     * Any int is accepted, and nothing here limits type to a fixed set of codes.
     */
    private int type;
    private float circleR;
    /**
     * gridIdx and strokeOffset are held as String. A caller that wants a number must parse the
     * text and cope with text that does not parse.
     */
    private String gridIdx;
    private String orgPic;
    private String wordPhoto;
    private String strokeOffset;
    private String offsetDirection;
    private int wordId;
    private int subWordId;
    private String strokePic;
    private String strokeGif;
    /**
     * These six fields are typed Object, so a value of any type can be stored. Readers get no
     * compile-time type and must check with instanceof before casting, or a ClassCastException
     * follows.
     */
    private Object wordNo;
    private Object zoomIn;
    private Object strokeSeq;
    private Object gifStartX;
    private Object gifStartY;
    private Object wordPic;

    /**
     * Returns the stored Object as it is. Here wordPic is an Object, while WriteOpusDetailBean
     * keeps its own wordPic as a String.
     */
    public Object getWordPic() {
        return wordPic;
    }

    public void setWordPic(Object wordPic) {
        this.wordPic = wordPic;
    }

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

    public int getSubWordId() {
        return subWordId;
    }

    public void setSubWordId(int subWordId) {
        this.subWordId = subWordId;
    }

    public String getStrokePic() {
        return strokePic;
    }

    public void setStrokePic(String strokePic) {
        this.strokePic = strokePic;
    }

    public String getStrokeGif() {
        return strokeGif;
    }

    public void setStrokeGif(String strokeGif) {
        this.strokeGif = strokeGif;
    }

    public String getGridIdx() {
        return gridIdx;
    }

    public void setGridIdx(String gridIdx) {
        this.gridIdx = gridIdx;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }

    public String getWordPhoto() {
        return wordPhoto;
    }

    public void setWordPhoto(String wordPhoto) {
        this.wordPhoto = wordPhoto;
    }

    public String getStrokeOffset() {
        return strokeOffset;
    }

    public void setStrokeOffset(String strokeOffset) {
        this.strokeOffset = strokeOffset;
    }

    public String getOffsetDirection() {
        return offsetDirection;
    }

    public void setOffsetDirection(String offsetDirection) {
        this.offsetDirection = offsetDirection;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getGifInfo() {
        return gifInfo;
    }

    public void setGifInfo(String gifInfo) {
        this.gifInfo = gifInfo;
    }

    /**
     * Ids are plain ints that default to 0, so an id that was never set reads as 0.
     */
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


    public String getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(String relativeTime) {
        this.relativeTime = relativeTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public float getRelativeX() {
        return relativeX;
    }

    public void setRelativeX(float relativeX) {
        this.relativeX = relativeX;
    }

    public float getRelativeY() {
        return relativeY;
    }

    public void setRelativeY(float relativeY) {
        this.relativeY = relativeY;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getCircleR() {
        return circleR;
    }

    public void setCircleR(float circleR) {
        this.circleR = circleR;
    }
}
