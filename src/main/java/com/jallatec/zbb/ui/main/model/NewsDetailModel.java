/*
 * Maps one message as a wrapper holding a bean with the push title, content and creation time, all
 * text and read through getters only.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * 消息详情: one message.
 */
public class NewsDetailModel extends ZbbBaseModel {

    /**
     * Null until filled; check it before reading the message fields.
     */
    private MessageInfoBean messageInfo;

    public MessageInfoBean getMessageInfo() {
        return messageInfo;
    }

    public static class MessageInfoBean extends ZbbBaseModel {

        private String pushTitle;
        private String pushContent;
        private String createTime;

        public String getPushTitle() {
            return pushTitle;
        }

        public String getPushContent() {
            return pushContent;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
