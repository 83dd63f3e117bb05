/*
 * Carries the unread message count as a nullable Integer, readable only, with no setter.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * 文件描述：未读消息数量
 */
public class UnReadCountModel extends ZbbBaseModel {

    /**
     * unreadNum : 0
     */

    private Integer unreadNum;

    public Integer getUnreadNum() {
        return unreadNum;
    }
}
