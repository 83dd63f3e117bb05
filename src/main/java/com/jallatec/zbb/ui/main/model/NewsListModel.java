/*
 * Maps one page of messages: the page bean wraps a records list, and each record holds an id,
 * title, content, time and read flag. Only getters exist, so fields never filled read as null or
 * 0.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 消息列表: one page of the user's messages.
 */
public class NewsListModel extends ZbbBaseModel {

    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean extends ZbbBaseModel {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean extends ZbbBaseModel {

            private int pushId;
            private String pushTitle;
            private String pushContent;
            private String pushTime;
            /**
             * 1 = read, 0 = unread.
             */
            private int isRead;

            public int getPushId() {
                return pushId;
            }

            public String getPushTitle() {
                return pushTitle;
            }

            public String getPushContent() {
                return pushContent;
            }

            public String getPushTime() {
                return pushTime;
            }

            /**
             * Returns the raw int, not a boolean, so callers compare it with 1; an unfilled record
             * reads 0, the unread value.
             */
            public int getIsRead() {
                return isRead;
            }
        }
    }
}
