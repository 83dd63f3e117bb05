package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * 版本检查: the newest app version of the caller's channel.
 */
public class CheckVersionBean extends ZbbBaseModel {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean extends ZbbBaseModel {

        /**
         * Version name such as "1.2.3".
         */
        private String versionNumber;
        private String versionDesc;
        /**
         * Apk download address.
         */
        private String url;
        /**
         * 2 = forced upgrade.
         */
        private int checkState;

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getUrl() {
            return url;
        }

        public int getCheckState() {
            return checkState;
        }
    }
}
