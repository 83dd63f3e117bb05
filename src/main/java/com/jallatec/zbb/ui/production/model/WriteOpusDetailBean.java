/*
 * Describes one written piece together with its comment: owner and class names, ids, time strings,
 * counts, audio details, a list of picture URLs and a nested list of WriteOpusCommentPics. It is
 * reached through WriteOpusDetail.getOpusDetail, and it exposes its comment pictures through
 * getOpusCommentPics. Each member is a plain field with a getter and setter that store or return
 * the value unchanged. Nothing is computed, validated or shared between instances, and calls may
 * come in any order.
 */
package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * @Description 年级公批作业点评
 */
public class WriteOpusDetailBean extends ZbbBaseModel {

    /**
     * Ints default to 0 and accept any value, including negatives, so an unset id and an id of 0
     * cannot be told apart.
     */
    private int accountId;
    private int wordId;
    private int wordtype;
    private String wordPic;
    private int opusId;
    private int canUpperWall;
    private int littleFlag;
    private int littleStar;
    private String name;
    /**
     * Times are kept as raw Strings with no parsing or format check, so the caller must parse them
     * before comparing or sorting.
     */
    private String createTime;
    private int  id;
    private int  userOpusId;
    private String rotateAngle;//角度
    private String nickName;
    private String accountName;
    private int totalNum;//总点赞量
    private String avatarUrl;//头像
    private String gifPic;
    private int commentType;
    /**
     * Stored as an int rather than a boolean, so setUp accepts any number, and nothing limits the
     * value to two states.
     */
    private int up;//当前用户是否点赞
    private int upNum;//当前用户点赞量
    private String accountImg;//头像
    private String opusUrl;
    private int opusState;
    /**
     * Like the other Object fields (finalCommentState, creTime and opusDealUrl), this can hold a
     * value of any type, so readers must check the runtime type before casting.
     */
    private Object failMark;
    private String className;//班级名
    private int courseWareId;
    private String courseName;
    private int commentStep;
    private String copywriting;
    /**
     * Null until set. The setter keeps the caller's list reference, so adding to or clearing that
     * list later changes what getOpusCommentPics returns. An empty list and null are separate
     * states.
     */
    private List<WriteOpusCommentPics> opusCommentPics;
    private String audioUrl;
    /**
     * An int with no unit conversion or range check, and setting it does not check whether
     * audioUrl is present.
     */
    private int audioLength;
    private int splitWordState;
    private int strokesNumMode;
    private String startCommentTime;
    private String endCommentTime;
    private Object finalCommentState;
    private String courseWareName;
    private int uploadType;
    private int picNum;
    private String packageName;
    private int level;
    private String commentTime;
    private int teacherId;
    /**
     * getPicUrls hands back the stored list itself, as with opusCommentPics, so a caller that
     * modifies the list modifies this bean's data.
     */
    private List<String> picUrls;
    private Object creTime;
    private Object opusDealUrl;
    private String examineTime;//审批的时间

    public int getWordtype() {
        return wordtype;
    }

    public void setWordtype(int wordtype) {
        this.wordtype = wordtype;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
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

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getWordPic() {
        return wordPic;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }



    public int getId() {
        return id;
    }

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

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public String getStartCommentTime() {
        return startCommentTime;
    }

    public void setStartCommentTime(String startCommentTime) {
        this.startCommentTime = startCommentTime;
    }

    public String getEndCommentTime() {
        return endCommentTime;
    }

    public void setEndCommentTime(String endCommentTime) {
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

    public void setOpusState(int opusState) {
        this.opusState = opusState;
    }

    /**
     * Returns the raw String, so a caller that needs a numeric angle must parse it and handle text
     * that does not parse.
     */
    public String getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(String rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getExamineTime() {
        return examineTime;
    }

    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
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

    public List<WriteOpusCommentPics> getOpusCommentPics() {
        return opusCommentPics;
    }

    public void setOpusCommentPics(List<WriteOpusCommentPics> opusCommentPics) {
        this.opusCommentPics = opusCommentPics;
    }

    public int getUpNum() {
        return upNum;
    }

    /**
     * Only upNum changes here. totalNum is a separate field, so raising upNum from 2 to 3 leaves
     * totalNum as it was unless setTotalNum is also called.
     */
    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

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

    /**
     * Stores any int without a bounds check, and the value is not tied to littleFlag.
     */
    public void setLittleStar(int littleStar) {
        this.littleStar = littleStar;
    }
}
