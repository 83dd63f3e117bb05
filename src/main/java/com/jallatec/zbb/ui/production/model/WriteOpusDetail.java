/*
 * Wraps one WriteOpusDetailBean as opusDetail. getOpusDetail returns null until setOpusDetail
 * stores one.
 */
package com.jallatec.zbb.ui.production.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class WriteOpusDetail extends ZbbBaseModel {


    private WriteOpusDetailBean opusDetail;

    public WriteOpusDetailBean getOpusDetail() {
        return opusDetail;
    }

    public void setOpusDetail(WriteOpusDetailBean opusDetail) {
        this.opusDetail = opusDetail;
    }

}
