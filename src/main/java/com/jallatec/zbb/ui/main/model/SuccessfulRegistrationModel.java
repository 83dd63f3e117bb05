package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Shown after signing up: the teacher's WeChat number and QR code to add.
 */
public class SuccessfulRegistrationModel extends ZbbBaseModel {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean extends ZbbBaseModel {

        /**
         * QR code image path relative to the upload base URL.
         */
        private String personQrCode;
        private String wxNum;

        public String getPersonQrCode() {
            return personQrCode;
        }

        public String getWxNum() {
            return wxNum;
        }
    }
}
