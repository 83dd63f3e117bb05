package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 自律榜单: students ranked by their days of clocking in, highest first.
 */
public class SelfDisciplineModel extends ZbbBaseModel {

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
        /**
         * Days clocked in.
         */
        private int totalNum;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountImg() {
            return accountImg;
        }

        public String getWxImg() {
            return wxImg;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
