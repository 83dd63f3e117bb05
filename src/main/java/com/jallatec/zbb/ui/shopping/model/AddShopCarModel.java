/*
 * Outgoing holder for adding one good to the shopping cart, filled through setters only; the class
 * declares no getters, so nothing here reads the values back.
 */
package com.jallatec.zbb.ui.shopping.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class AddShopCarModel extends ZbbBaseModel {


    private int from;
    private int goodType;
    private int goodId;
    private String catalog;

    public void setFrom(int from) {
        this.from = from;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }
}
