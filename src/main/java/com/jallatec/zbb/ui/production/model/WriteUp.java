package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of a like/unlike of a work: whether the work is now liked.
 */
public class WriteUp extends ZbbBaseModel {

    private boolean up;

    public boolean isUp() {
        return up;
    }
}
