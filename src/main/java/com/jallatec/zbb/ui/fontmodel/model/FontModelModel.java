/*
 * Holds one page of downloadable copybooks. The outer model wraps a PageBean, whose records list
 * has one RecordsBean per copybook: its id, name, cover image, PDF address and download count.
 * There are no setters here, so any value not filled in stays null, or 0 for the ints.
 */
package com.jallatec.zbb.ui.fontmodel.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * A page of copybooks (PDF templates) that can be downloaded.
 */
public class FontModelModel extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        /**
         * Null when the page carried no records, so check before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private int copybookId;
            private String copybookName;
            private String coverUrl;
            /**
             * The PDF to download.
             */
            private String sourceUrl;
            /**
             * Stays 0 when the data gives no count.
             */
            private int downloadNum;

            public int getCopybookId() {
                return copybookId;
            }

            public String getCopybookName() {
                return copybookName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getSourceUrl() {
                return sourceUrl;
            }

            public int getDownloadNum() {
                return downloadNum;
            }
        }
    }
}
