/*
 * Turns the map returned by the Alipay SDK into three fields, and lists the SDK's status codes as
 * constants. The map constructor looks at just three keys. The getters and toString expose
 * whatever was found, and null stands for a key that was absent.
 */
package com.jallatec.zbb.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果解析
 */
public class AliPayResult {

    /**
     * 支付成功 9000
     * 支付失败 4000
     * 取消支付 6001
     * 网络异常 6002
     * 重复请求 5000
     * 支付进行中 8000
     * 网络连接错误 6004
     */

    public static final String ALI_CODE_OK = "9000";
    public static final String ALI_CODE_FAIL = "4000";
    public static final String ALI_CODE_BREAK = "6001";
    public static final String ALI_CODE_NET_ERROR = "6002";
    public static final String ALI_CODE_RETRY = "5000";
    public static final String ALI_CODE_HANDLE = "8000";
    public static final String ALI_CODE_NULL = "6004";

    private String resultStatus;
    private String result;
    private String memo;

    /**
     * 从结果result中获取status、memo等结果集
     */
    public AliPayResult(Map<String, String> rawResult) {
        // With a null map, all three fields stay null.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three named here are ignored; map keys are unique, so each field is
        // assigned at most once.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }
    public AliPayResult(String result) {
    }

    @Override
    public String toString() {
        // For example, status "9000" with no memo gives
        // "resultStatus={9000};memo={null};result={...}".
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
