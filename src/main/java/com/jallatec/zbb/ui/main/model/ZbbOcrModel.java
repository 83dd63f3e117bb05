/*
 * Models a list of recognition records, each a plain field set with accessors; the outer class
 * adds only the list to ZbbBaseModel, and each record itself also extends ZbbBaseModel.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 文件描述：字库
 */
public class ZbbOcrModel extends ZbbBaseModel {

    /**
     * The field keeps the capitalised name IdentifyRecord; a mapper that binds by field name looks
     * for that exact key, so renaming the field changes the binding.
     */
    private List<IdentifyRecordBean> IdentifyRecord;

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<IdentifyRecordBean> getIdentifyRecord() {
        return IdentifyRecord;
    }

    public void setIdentifyRecord(List<IdentifyRecordBean> IdentifyRecord) {
        this.IdentifyRecord = IdentifyRecord;
    }

    /**
     * Extends ZbbBaseModel, so each record inherits whatever fields that base declares besides the
     * ones listed here.
     */
    public static class IdentifyRecordBean extends ZbbBaseModel {
        /**
         * identifyId and wordId are ints that read 0 when unset, while msgId is a String that
         * reads null.
         */
        private int identifyId;
        // 图像识别id
        private String msgId;
        private int wordId;
        // 字库图片url
        private String userWordUrl;
        // 作品图url
        private String userResUrl;
        // 创建时间
        private String createTime;
        // 组序
        private int groupSeq;
        // 字序
        private int wordSeq;

        public int getIdentifyId() {
            return identifyId;
        }

        public void setIdentifyId(int identifyId) {
            this.identifyId = identifyId;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getWordId() {
            return wordId;
        }

        public void setWordId(int wordId) {
            this.wordId = wordId;
        }

        public String getUserWordUrl() {
            return userWordUrl;
        }

        public void setUserWordUrl(String userWordUrl) {
            this.userWordUrl = userWordUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getGroupSeq() {
            return groupSeq;
        }

        public void setGroupSeq(int groupSeq) {
            this.groupSeq = groupSeq;
        }

        public int getWordSeq() {
            return wordSeq;
        }

        public void setWordSeq(int wordSeq) {
            this.wordSeq = wordSeq;
        }

        public String getUserResUrl() {
            return userResUrl;
        }

        public void setUserResUrl(String userResUrl) {
            this.userResUrl = userResUrl;
        }
    }
}
