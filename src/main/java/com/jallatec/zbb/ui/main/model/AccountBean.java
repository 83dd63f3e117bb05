/*
 * Holds one account's profile and counters as a plain data object. Each field is tied by
 * @SerializedName to a JSON key equal to its own name, which Gson uses when reading or writing it.
 * Every field is private and reached through one getter and setter pair, and no accessor does more
 * than read or write its field, so the bean holds no checks or derived values. Some counters are
 * ints, while others such as totalNum, clockInNum, starsNum and lollipopNum are Strings that
 * callers must parse before doing arithmetic.
 */
package com.jallatec.zbb.ui.main.model;

import com.google.gson.annotations.SerializedName;
import com.jallatec.zbb.base.json.ZbbBaseModel;

public class AccountBean extends ZbbBaseModel {

    /**
     * A key absent from the JSON leaves this and every other int field at 0, which reads the same
     * as a real 0, while absent String fields stay null.
     */
    @SerializedName("accountId")
    private int accountId;
    @SerializedName("accountName")
    private String accountName;
    /**
     * openId, unionId and mpOpenId are three separate strings; nothing here links them or checks
     * them against each other.
     */
    @SerializedName("openId")
    private String openId;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("accountClass")
    private String accountClass;
    @SerializedName("accountImg")
    private String accountImg;
    @SerializedName("wxImg")
    private String wxImg;
    @SerializedName("uuid")
    private String uuid;
    /**
     * Kept as the raw text received; no date parsing or format check happens in this bean.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Stored as a bare int code with no constants or range check, so any int is accepted.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("school")
    private String school;
    @SerializedName("wxName")
    private String wxName;
    @SerializedName("channelCode")
    private String channelCode;
    /**
     * Another bare int code; its allowed values are not enforced here.
     */
    @SerializedName("accountType")
    private int accountType;
    @SerializedName("studentId")
    private String studentId;
    /**
     * classId and className are set independently, so nothing keeps the name matching the id.
     */
    @SerializedName("classId")
    private int classId;
    @SerializedName("className")
    private String className;
    @SerializedName("level")
    private int level;
    /**
     * This int count and the String upTotalNum are separate fields; calling the setter of one
     * leaves the other unchanged.
     */
    @SerializedName("upTotalCount")
    private int upTotalCount;
    @SerializedName("opusCount")
    private int opusCount;
    @SerializedName("unionId")
    private String unionId;
    /**
     * Stored as text, so Integer.parseInt on it throws NumberFormatException when the value is
     * null or not a plain number, and callers must guard that before counting.
     */
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("continueNum")
    private String continueNum;
    @SerializedName("upTotalNum")
    private String upTotalNum;
    @SerializedName("clockInNum")
    private String clockInNum;
    /**
     * Raw text like createTime, never converted to a time value here.
     */
    @SerializedName("clockInTime")
    private String clockInTime;
    @SerializedName("mpOpenId")
    private String mpOpenId;
    /**
     * Like the other String counters, a value such as "12" must be parsed before it can be
     * compared or added.
     */
    @SerializedName("starsNum")
    private String starsNum;
    @SerializedName("lollipopNum")
    private String lollipopNum;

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

    public String getStarsNum() {
        return starsNum;
    }

    public void setStarsNum(String starsNum) {
        this.starsNum = starsNum;
    }

    public String getLollipopNum() {
        return lollipopNum;
    }

    public void setLollipopNum(String lollipopNum) {
        this.lollipopNum = lollipopNum;
    }
}
