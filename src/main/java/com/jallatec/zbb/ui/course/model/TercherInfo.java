package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * The user's tutor, under "info": the name shown and the WeChat id to add.
 */
public class TercherInfo extends ZbbBaseModel {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean extends ZbbBaseModel {

        private String showName;
        private String wxNum;

        public String getShowName() {
            return showName;
        }

        public String getWxNum() {
            return wxNum;
        }
    }
}
