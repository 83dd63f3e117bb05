package com.jallatec.zbb.ui.BuyGoods.model;

/**
 * One invited friend with the lollipops the invitation earned.
 */
public class YaoQingRecordsBean {

    private String wxName;
    private String wxImg;
    private String createTime;
    private int lollipopNum;
    /**
     * 1: the friend has not yet uploaded a work.
     */
    private int introduceState;

    public String getWxName() {
        return wxName;
    }

    public String getWxImg() {
        return wxImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLollipopNum() {
        return lollipopNum;
    }

    public int getIntroduceState() {
        return introduceState;
    }
}
