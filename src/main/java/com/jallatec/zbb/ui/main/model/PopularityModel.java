package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 人气榜单: students ranked by the likes their works got, highest first.
 */
public class PopularityModel extends ZbbBaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ZbbBaseModel {

        private String accountName;
        /**
         * Avatar address; when empty the WeChat avatar wxImg is shown.
         */
        private String accountImg;
        private String wxImg;
        private int upTotalNum;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public String getWxImg() {
            return wxImg;
        }

        public int getUpTotalNum() {
            return upTotalNum;
        }
    }
}
