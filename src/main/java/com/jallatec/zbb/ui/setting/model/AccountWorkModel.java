/*
 * Holds the job choices offered in the account data, each a WxWorkBean that pairs a numeric workId
 * with the name shown for it.
 */
package com.jallatec.zbb.ui.setting.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * The jobs a parent can pick in the account data (appWork/list).
 */
public class AccountWorkModel extends ZbbBaseModel {

    private List<WxWorkBean> appWork;

    /**
     * Returns the held list itself, without copying, and it may be null.
     */
    public List<WxWorkBean> getAppWork() {
        return appWork;
    }

    public static class WxWorkBean extends ZbbBaseModel {

        private int workId;
        private String workName;

        public int getWorkId() {
            return workId;
        }

        public String getWorkName() {
            return workName;
        }
    }
}
