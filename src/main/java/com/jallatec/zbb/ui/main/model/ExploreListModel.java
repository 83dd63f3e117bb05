/*
 * Reading-list response: page wraps the records of one request, each with a title, a remark and a
 * cover path. No page number or total is kept.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 发现阅读列表: one page of reading records.
 */
public class ExploreListModel extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        /**
         * Stays null when the response has no records, so callers must check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private String content_title;
            private String remark;
            /**
             * Cover path relative to the upload base URL.
             */
            private String cover;

            public String getContent_title() {
                return content_title;
            }

            public String getRemark() {
                return remark;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
