package com.jallatec.zbb.pay.model;

import com.google.gson.annotations.SerializedName;
import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * Answer of an order payment request: payType "aliPay" comes with the Alipay order string,
 * "wxPay" with the WeChat order parameters.
 */
public class PayForBackModel extends ZbbBaseModel {

    private String payType;
    private String aliPayOrder;
    private WxPayOrderBean wxPayOrder;

    public String getPayType() {
        return payType;
    }

    public String getAliPayOrder() {
        return aliPayOrder;
    }

    public WxPayOrderBean getWxPayOrder() {
        return wxPayOrder;
    }

    /**
     * The WeChat PayReq fields; "package" is a Java keyword, hence packageX.
     */
    public static class WxPayOrderBean extends ZbbBaseModel {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
