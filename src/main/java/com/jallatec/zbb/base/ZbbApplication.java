package com.jallatec.zbb.base;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.jallatec.zbb.pb.PBSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * The app's Application: keeps the instance and the WeChat and QQ entry points, and starts at
 * launch what the pages expect to be ready (toasts, tracking).
 */
public class ZbbApplication extends Application {

    // The same WeChat app id that ShareUtil names.
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static ZbbApplication instance;
    private static IWXAPI wxApi;
    private static Tencent tencent;

    public static ZbbApplication getInstance() {
        return instance;
    }

    public static IWXAPI getWXAPI() {
        return wxApi;
    }

    public static Tencent getTencent() {
        return tencent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        PBSDK.getInstance().init(this);
    }
}
