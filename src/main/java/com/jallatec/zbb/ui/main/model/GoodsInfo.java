/*
 * Shop response: page wraps one request's GoodsRecordsBean list; no page number or total is kept.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * One page of the shop's goods.
 */
public class GoodsInfo extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        private List<GoodsRecordsBean> records;

        public List<GoodsRecordsBean> getRecords() {
            return records;
        }
    }
}
