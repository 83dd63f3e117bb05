/*
 * Holds word records grouped as a list of lists, each record being a message id, a user word URL
 * and a creation time string. Only getters exist, and the outer list or any inner list may be null
 * or empty.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class RatingHistroyModel extends ZbbBaseModel {

    private List<List<WordRecordListBean>> wordRecordList;

    public List<List<WordRecordListBean>> getWordRecordList() {
        return wordRecordList;
    }

    public static class WordRecordListBean extends ZbbBaseModel{

        private String msgId;
        private String userWordUrl;
        private String createTime;

        public String getMsgId() {
            return msgId;
        }

        public String getUserWordUrl() {
            return userWordUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
