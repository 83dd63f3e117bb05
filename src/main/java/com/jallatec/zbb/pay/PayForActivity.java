/*
 * Screen that starts a WeChat or Alipay payment and handles the Alipay outcome. onCreate reads the
 * pay id, the method and a jump flag from the Intent, and registers with EventBus. The Alipay call
 * runs on a worker thread and posts its result as event code 1107. The subscriber receives it on
 * the main thread, and when the jump flag is false it re-posts the result as 1108 and closes the
 * screen. The registration is undone in onDestroy.
 */
package com.jallatec.zbb.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.base.activity.BaseActivity;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.pay.presenter.PayForPresenter;
import com.jallatec.zbb.pay.view.IPayForView;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayForActivity extends BaseActivity<PayForPresenter> implements IPayForView {

    /**
     * Created on first show and set back to null on hide, so the next show builds a fresh dialog.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Intent extra keys for the pay id, the pay method and the flag that decides whether this
     * screen handles the result itself.
     */
    public static final String PAY_FOR_ID_KEY = "pay_for_id";
    public static final String PAY_FOR_METHOD_KEY = "pay_for_method";
    public static final String PAY_FOR_JUMP_KEY = "pay_for_jump";
    private String payId;
    private int payMethod;
    private boolean isToDoResult;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        payId = getIntent().getStringExtra(PAY_FOR_ID_KEY);
        // Falls back to WeChat (2) when the caller gave no method.
        payMethod = getIntent().getIntExtra(PAY_FOR_METHOD_KEY,PaymentBean.PAY_METHOD_WX);
        // Defaults to true; false means the result is handed back to another subscriber as event
        // 1108.
        isToDoResult = getIntent().getBooleanExtra(PAY_FOR_JUMP_KEY,true);

        TextUtils.isEmpty(payId);
    }

    private void getUserInfo() {

    }

    @Override
    protected PayForPresenter createPresenter() {
        // Stores the presenter in the inherited field as well as returning it.
        presenter = new PayForPresenter(this);
        return presenter;
    }

    /**
     * Sends a PayReq only when the WeChat API object exists and the app is installed, and
     * otherwise sends nothing. The null check has to come first because isInstallWxApp
     * dereferences the API object.
     */
    public void toWxPay(WxPayModel.PayParamModel payParamModel) {
        PayReq request = null;
        if (ZbbApplication.getWXAPI() != null && isInstallWxApp()) {
            request = new PayReq();
            request.appId = payParamModel.getAppid();
            request.partnerId = payParamModel.getPartnerid();
            request.prepayId = payParamModel.getPrepayid();
            request.packageValue = payParamModel.getPackageValue();
            request.nonceStr = payParamModel.getNoncestr();
            request.timeStamp = payParamModel.getTimestamp();
            request.sign = payParamModel.getPaysign();
            ZbbApplication.getWXAPI().sendReq(request);
        }
    }
    /**
     * Shows a toast as a side effect when WeChat is missing.
     */
    private boolean isInstallWxApp() {
        if (!ZbbApplication.getWXAPI().isWXAppInstalled()) {
            ToastUtils.show("亲，您还没有安装微信哦，请先下载微信应用。");
            return false;
        }
        return true;
    }
    /**
     * 支付宝支付，结果通过EventBus发送
     */
    public void toAliPay(String orderInfo) {
        // orderInfo must be non-null, because length() is called on it; an empty string is passed
        // through as empty.
        boolean rsa2 = (orderInfo.length() > 0);
        final String orderInfo1 = rsa2 ? orderInfo : "";
        // The SDK's payV2 blocks until the payment flow ends, so it runs on a new thread and the
        // result travels back through EventBus.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayForActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo1, true);
            // Code 1107 is the one that receiveEvent below matches.
            EventMessage<PaymentBean> eventMessage = new EventMessage<PaymentBean>(1107);
            PaymentBean paymentBean = new PaymentBean();
            PaymentBean.PayMsgBean payMsgBean = new PaymentBean.PayMsgBean<Map<String, String>>();
            paymentBean.setPayType(PaymentBean.PAY_METHOD_ZFB);
            payMsgBean.setData(result);
            paymentBean.setPayMsgBean(payMsgBean);
            eventMessage.setData(paymentBean);
            EventBusUtil.sendEvent(eventMessage);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * 不限制接受的类型,会让很多事件都回调一次 注意
     * threadMode默认是Posting(发送事件是什么线程就在什么线程响应) ,这里设置为MainThread(主线程响应)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            receiveEvent(eventMessage);
        }
    }
    /**
     * 接收事件
     */
    protected void receiveEvent(EventMessage eventMessage) {
        try {
            // Codes other than 1107 are ignored, including the 1108 this class posts itself, so
            // re-posting does not loop back into this case.
            switch (eventMessage.getCode()) {
                case 1107:
                    PaymentBean receivedEventData = (PaymentBean) eventMessage.getData();
                    // The result is forwarded as 1108 for another screen to consume, and this
                    // activity closes straight away.
                    if(!isToDoResult){
                        EventMessage<PaymentBean> eventMessages = new EventMessage<PaymentBean>(1108);
                        eventMessages.setData(receivedEventData);
                        EventBusUtil.sendEvent(eventMessages);
                        finish();
                        return;
                    }
                    receivedEventData.getPayType();
                    break;
            }
        } catch (Exception e) {
            // Any failure while handling the event, such as the data not being a PaymentBean, also
            // closes the screen.
            e.printStackTrace();
            finish();
        }
    }
    /**
     * Shows the waiting dialog; if showing it throws, the dialog is hidden and the screen closes.
     */
    private void orderResult(boolean isSuc) {
        try {
            showProgressDialog(this,"请稍后...");
        } catch (Exception e) {
            hideProgressDialog();
            finish();
        }
    }


    /**
     * 显示加载中对话框
     */
    public void showProgressDialog(Context context, String msg) {
        // Showing a dialog for a finishing activity would fail, so the call returns early.
        if (((context instanceof Activity) && (((Activity) context).isFinishing()))){
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this,ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }

        progressDialog.setMessage(msg);
        progressDialog.show();
    }
    /**
     * 关闭加载中对话框
     */
    public void hideProgressDialog() {
        // The dialog is dismissed only while the activity is not finishing, and the reference is
        // cleared at the same time.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from being called for a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
