package com.jallatec.zbb.ui.BuyGoods.model;

/**
 * One district of the address picker, built from province.json; isCheck marks the picked row.
 */
public class AddressAreaBean {

    private String name;
    /**
     * Index of the district within its city.
     */
    private int postion;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
