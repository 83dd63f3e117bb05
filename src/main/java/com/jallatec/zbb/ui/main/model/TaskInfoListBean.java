/*
 * Holds one task entry as plain fields with a getter and setter for each and no logic or checks;
 * setters accept any value, including negatives, and every int field reads as 0 until it is set.
 */
package com.jallatec.zbb.ui.main.model;

public class TaskInfoListBean {
    private int taskId;//任务Id
    private String taskName;//任务名称
    /**
     * Typed as Object rather than String, so its runtime class is whatever was assigned; callers
     * need an instanceof check before casting it.
     */
    private Object taskDesc;//任务描述
    private int rewardNum;//奖励
    private int targetNum;//目标需求（要求完成数量）
    private int ordersState;
    private int deleteState;//删除状态
    private int jumpType;//跳转类型
    /**
     * Nothing here relates this to targetNum; a progress figure such as 3 of 5 has to be computed
     * by the caller from both fields.
     */
    private int currentNum;//当前完成数量
    private int completeState;//完成状态

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Object getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(Object taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public int getOrdersState() {
        return ordersState;
    }

    public void setOrdersState(int ordersState) {
        this.ordersState = ordersState;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public int getCompleteState() {
        return completeState;
    }

    public void setCompleteState(int completeState) {
        this.completeState = completeState;
    }
}
