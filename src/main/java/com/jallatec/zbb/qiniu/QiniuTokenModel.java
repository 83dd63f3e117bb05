package com.jallatec.zbb.qiniu;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Upload token for the file store, with the domain the uploaded files are served from.
 */
public class QiniuTokenModel extends ZbbBaseModel {

    private String upToken;
    private String domain;

    public String getUpToken() {
        return upToken;
    }

    public String getDomain() {
        return domain;
    }
}
