/*
 * Holds a list of NormsInfo entries under a list property, stored and returned as given.
 */
package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

public class GoodsNormsInfoBean {
    private List<NormsInfo> list;

    public List<NormsInfo> getList() {
        return list;
    }

    public void setList(List<NormsInfo> list) {
        this.list = list;
    }

}
