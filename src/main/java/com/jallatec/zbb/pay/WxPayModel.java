/*
 * Model of a WeChat payment response: a pay method plus a PayParamModel holding the order fields.
 * PayForActivity.toWxPay copies those fields one by one into a PayReq. Only getters are provided,
 * and nothing in this class sets any field.
 */
package com.jallatec.zbb.pay;

public class WxPayModel {

    private int payMethod;
    private PayParamModel payParam;

    public int getPayMethod() {
        return payMethod;
    }

    public PayParamModel getPayParam() {
        return payParam;
    }

    @Override
    public String toString() {
        // payMethod is an int but is printed inside single quotes, like the string fields.
        return "WxPayModel{" +
                "payMethod='" + payMethod + '\'' +
                ", payParam=" + payParam +
                '}';
    }

    /**
     * The fields map onto PayReq as follows: packageValue to packageValue, paysign to sign, and
     * the rest to their same-named PayReq fields.
     */
    public static class PayParamModel {
        private String packageValue;

        public String getPackageValue() {
            return packageValue;
        }

        private String appid;
        private String partnerid;
        private String prepayid;
        private String paysign;
        private String noncestr;
        private String timestamp;
        /**
         * aliData has a getter but is left out of toString below.
         */
        private String aliData;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPaysign() {
            return paysign;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getAliData() {
            return aliData;
        }

        @Override
        public String toString() {
            // Prints every field except aliData, including paysign.
            return "PayParamModel{" +
                    "packageValue='" + packageValue + '\'' +
                    ", appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", paysign='" + paysign + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
