package com.jallatec.zbb.ui.BuyGoods.model;

import java.util.List;

/**
 * A page of the lollipop detail list, with the number of lollipops already used.
 */
public class LollipopDetailInfoBean {

    private int useNum;
    private PageBean page;

    public int getUseNum() {
        return useNum;
    }

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<LollipopRecordsBean> records;

        public List<LollipopRecordsBean> getRecords() {
            return records;
        }
    }
}
