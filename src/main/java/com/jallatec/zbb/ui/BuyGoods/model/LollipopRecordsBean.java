/*
 * Plain holder for one lollipop record: its ids, count, type, description, creation time and task.
 * The getters and setters store and return values as they are, with no checks.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

public class LollipopRecordsBean {

    private int lollipopId;
    private int lollipopNum;
    private int lollipopType;
    private String lollipopDesc;
    /**
     * Kept as the string it was set to and never parsed here.
     */
    private String createTime;
    private int accountId;
    private int goodsOrderId;
    /**
     * Declared as Object so it holds any value type, including null. Callers must check and cast
     * it before use.
     */
    private Object taskId;

    public int getLollipopId() {
        return lollipopId;
    }

    public void setLollipopId(int lollipopId) {
        this.lollipopId = lollipopId;
    }

    public int getLollipopNum() {
        return lollipopNum;
    }

    public void setLollipopNum(int lollipopNum) {
        this.lollipopNum = lollipopNum;
    }

    public int getLollipopType() {
        return lollipopType;
    }

    public void setLollipopType(int lollipopType) {
        this.lollipopType = lollipopType;
    }

    public String getLollipopDesc() {
        return lollipopDesc;
    }

    public void setLollipopDesc(String lollipopDesc) {
        this.lollipopDesc = lollipopDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(int goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public Object getTaskId() {
        return taskId;
    }

    public void setTaskId(Object taskId) {
        this.taskId = taskId;
    }
}
