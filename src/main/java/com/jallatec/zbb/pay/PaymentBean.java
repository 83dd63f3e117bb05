/*
 * Serializable container for payment data passed in events. It holds a pay type plus nested
 * holders for H5 call parameters, native call parameters, the raw SDK result and a result code.
 * The Alipay launchers fill only the pay type and the raw-result holder. A shared instance is
 * created lazily by getInstance and can be replaced through setPaymentBean.
 */
package com.jallatec.zbb.pay;

import java.io.Serializable;

public class PaymentBean implements Serializable {
    /**
     * These two values are the only pay types used in this document: 2 is WeChat and 4 is Alipay.
     */
    public static final int PAY_METHOD_WX = 2;
    public static final int PAY_METHOD_ZFB = 4;

    private static PaymentBean paymentBean;

    /**
     * The shared instance is created on the first call; passing null to setPaymentBean makes the
     * next call create a fresh one.
     */
    public static PaymentBean getInstance() {
        if (paymentBean == null) {
            paymentBean = new PaymentBean();
        }
        return paymentBean;
    }
    //支付类型     微信2  支付宝4
    private int payType;
//    H5调起支付需要的支付方式 微信2  支付宝4
    private PaymentJSCall paymentJSCall;
//    调起原生支付需要的支付方式参数
    private PaymentCallJS paymentCallJS;
//    支付回调参数
    private PayMsgBean payMsgBean;
//    接受支付结果回调参数
    private PayResult payResult;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PaymentJSCall getPaymentJSCall() {
        return paymentJSCall;
    }

    public PaymentCallJS getPaymentCallJS() {
        return paymentCallJS;
    }

    public PayMsgBean getPayMsgBean() {
        return payMsgBean;
    }

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPaymentCallJS(PaymentCallJS paymentCallJS) {
        this.paymentCallJS = paymentCallJS;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }

    public void setPayMsgBean(PayMsgBean payMsgBean) {
        this.payMsgBean = payMsgBean;
    }

    public static void setPaymentBean(PaymentBean paymentBean) {
        PaymentBean.paymentBean = paymentBean;
    }

    /**
     * Parameters for calling native payment; the method defaults to WeChat (2) until it is set.
     */
    public static class PaymentCallJS implements Serializable{

//  支付方式 微信2  支付宝4
    private int payMethod=2;
//    接受支付结果回调参数
    private PayResult payResult;

    public PayResult getPayResult() {
        return payResult;
    }

    public void setPayResult(PayResult payResult) {
        this.payResult = payResult;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    }
    /**
     * Parameters for an H5-started payment: the pay id plus a method that defaults to WeChat (2).
     */
    public static class PaymentJSCall implements Serializable{

//  支付方式 微信2  支付宝4
    private int payMethod=2;

    //    调起支付需要的支付id
    private String payId;
        public String getPayId() {
            return payId;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    }

    /**
     * Generic payload holder; the Alipay launchers store the SDK's result map in data and never
     * set code, so it stays 0.
     */
    public static class PayMsgBean<T>{
        private int code;
        private T data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

        /**
         * Holds a single payment result code, which is 0 until it is set.
         */
        public static class PayResult implements Serializable {
//    支付结果码
            private int errCode;

            public int getErrCode() {
                return errCode;
            }

            public void setErrCode(int errCode) {
                this.errCode = errCode;
            }
        }
}
