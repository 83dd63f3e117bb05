package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

/**
 * 用户动态: short news lines about other users that scroll on the square. The wall list endpoint
 * answers with the same model.
 */
public class UserDymaInfoModel extends ZbbBaseModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ZbbBaseModel {

        /**
         * The line of text shown.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
