/*
 * Describes one opus: ids linking it to an account, package, course and courseware, its URL and
 * text, count and state fields, and an attached account object. Each field carries a Gson
 * @SerializedName whose key equals the field name, so the JSON key stays fixed even if a Java
 * field is renamed. Fields absent from the JSON keep their defaults, 0 or null.
 */
package com.jallatec.zbb.ui.main.model;

import com.google.gson.annotations.SerializedName;
import com.jallatec.zbb.base.json.ZbbBaseModel;

public class ProductWallModel extends ZbbBaseModel {

    @SerializedName("accountId")
    private int accountId;
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("opusId")
    private int opusId;
    @SerializedName("packageId")
    private int packageId;
    @SerializedName("courseId")
    private int courseId;
    @SerializedName("courseWareId")
    private int courseWareId;
    @SerializedName("opusUrl")
    private String opusUrl;
    /**
     * upNum, up, falseUp and totalNum are separate ints. No method derives one from another, so a
     * setter changes only its own field.
     */
    @SerializedName("upNum")
    private int upNum;
    /**
     * rankState, showState and opusState accept any int; no constants or checks here limit them.
     * An absent key leaves 0, which cannot be told apart from a 0 that was actually sent.
     */
    @SerializedName("rankState")
    private int rankState;
    @SerializedName("showState")
    private int showState;
    @SerializedName("falseUp")
    private int falseUp;
    /**
     * Under Gson, which these annotations target, an Object-typed field such as orders or taccId
     * receives a JSON number as a Double, an object as a map and an array as a list. Callers must
     * therefore check the runtime type before casting.
     */
    @SerializedName("orders")
    private Object orders;
    @SerializedName("copywriting")
    private String copywriting;
    @SerializedName("up")
    private int up;
    @SerializedName("totalNum")
    private int totalNum;
    @SerializedName("taccId")
    private Object taccId;
    /**
     * account may be null when the key is missing. getAccount returns the held instance, so
     * changes made through it show in this model.
     */
    @SerializedName("account")
    private AccountBean account;

    @SerializedName("opusState")
    private int opusState;

    public int getOpusState() {
        return opusState;
    }

    public void setOpusState(int opusState) {
        this.opusState = opusState;
    }

    public int getOpusId() {
        return opusId;
    }

    public void setOpusId(int opusId) {
        this.opusId = opusId;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getOpusUrl() {
        return opusUrl;
    }

    public void setOpusUrl(String opusUrl) {
        this.opusUrl = opusUrl;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseWareId() {
        return courseWareId;
    }

    public void setCourseWareId(int courseWareId) {
        this.courseWareId = courseWareId;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRankState() {
        return rankState;
    }

    public void setRankState(int rankState) {
        this.rankState = rankState;
    }

    public int getShowState() {
        return showState;
    }

    public void setShowState(int showState) {
        this.showState = showState;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public Object getTaccId() {
        return taccId;
    }

    public void setTaccId(Object taccId) {
        this.taccId = taccId;
    }

    public Object getOrders() {
        return orders;
    }

    public void setOrders(Object orders) {
        this.orders = orders;
    }

    public int getFalseUp() {
        return falseUp;
    }

    public void setFalseUp(int falseUp) {
        this.falseUp = falseUp;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }
}
