/*
 * Data holder for one norm of a goods item: its id, owning goods id, name, delete state and a
 * selection flag. The flag starts as false and is changed only through setCheck. The other fields
 * are stored and returned as given, with no checks.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

public class NormsInfo {
    private int goodsNormsId;
    private int goodsId;
    private String goodsNormsName;
    private int deleteState;
    /**
     * 是否选中该规格 true：选中 false：未选中
     */
    private boolean isCheck = false;

    /**
     * These accessors follow the boolean bean pattern, isCheck and setCheck, so the selection flag
     * is exposed through them.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getGoodsNormsId() {
        return goodsNormsId;
    }

    public void setGoodsNormsId(int goodsNormsId) {
        this.goodsNormsId = goodsNormsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNormsName() {
        return goodsNormsName;
    }

    public void setGoodsNormsName(String goodsNormsName) {
        this.goodsNormsName = goodsNormsName;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }
}
