/*
 * Static versions of the payment launchers, usable from any Activity. The Alipay call runs on a
 * new thread and posts its result as event 1107 in a PaymentBean. The WeChat call fills a PayReq
 * from a server order bean and sends it through the shared API object. No result is returned
 * directly, so callers learn the Alipay outcome by subscribing to EventBus.
 */
package com.jallatec.zbb.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.pay.model.PayForBackModel;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

public class PayMethodUtil {

    /**
     * 支付宝支付，结果通过EventBus发送
     */
    public static void toAliPay(Activity activity, String orderInfo) {

        // Throws if orderInfo is null; an empty string is passed to the SDK unchanged.
        boolean rsa2 = (orderInfo.length() > 0);
        final String orderInfo1 = rsa2 ? orderInfo : "";
        final Runnable payRunnable = () -> {
            // PayTask keeps a reference to the Activity for as long as the blocking payV2 call
            // runs on this thread.
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo1, true);
            // Uses the same code 1107 that PayForActivity.receiveEvent handles, so that screen
            // reacts to payments started from here too.
            EventMessage<PaymentBean> eventMessage = new EventMessage<PaymentBean>(1107);
            PaymentBean paymentBean = new PaymentBean();
            PaymentBean.PayMsgBean payMsgBean = new PaymentBean.PayMsgBean<Map<String, String>>();
            paymentBean.setPayType(PaymentBean.PAY_METHOD_ZFB);
            payMsgBean.setData(result);
            paymentBean.setPayMsgBean(payMsgBean);
            eventMessage.setData(paymentBean);
            EventBusUtil.sendEvent(eventMessage);
        };
        Thread payZfbThread = new Thread(payRunnable);
        payZfbThread.start();
    }
    public static void toWxPay(PayForBackModel.WxPayOrderBean wxPayOrderBean) {
        PayReq request = null;
        // Short-circuit evaluation means isInstallWxApp, which dereferences the API object, runs
        // only when that object is non-null.
        if (ZbbApplication.getWXAPI() != null && isInstallWxApp()) {
            request = new PayReq();
            request.appId = wxPayOrderBean.getAppid();
            request.partnerId = wxPayOrderBean.getPartnerid();
            request.prepayId = wxPayOrderBean.getPrepayid();
            // The order bean exposes the package value through getPackageX, which is copied into
            // PayReq.packageValue.
            request.packageValue = wxPayOrderBean.getPackageX();
            request.nonceStr = wxPayOrderBean.getNoncestr();
            request.timeStamp = wxPayOrderBean.getTimestamp();
            request.sign = wxPayOrderBean.getSign();
            ZbbApplication.getWXAPI().sendReq(request);
        }
    }
    /**
     * Returns false and shows a toast when WeChat is not installed.
     */
    private static boolean isInstallWxApp() {
        if (!ZbbApplication.getWXAPI().isWXAppInstalled()) {
            ToastUtils.show("亲，您还没有安装微信哦，请先下载微信应用。");
            return false;
        }
        return true;
    }

}
