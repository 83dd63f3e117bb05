/*
 * Carries the poster query's reply: a result string and a numeric share id.
 */
package com.jallatec.zbb.ui.share.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class SharePosterModel extends ZbbBaseModel {

    private String result;
    private int shareId;

    public String getResult() {
        return result;
    }

    public int getShareId() {
        return shareId;
    }
}
