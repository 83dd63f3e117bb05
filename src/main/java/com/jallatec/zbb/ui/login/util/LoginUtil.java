package com.jallatec.zbb.ui.login.util;

import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Starts third-party login.
 */
public class LoginUtil {

    /**
     * Asks WeChat for a login code. The login screens take WeChat's answer as event 5001 (the
     * code) or 5002 (failure).
     */
    public static void wxLogin() {
        // Shows a toast when WeChat is not installed.
        if (!ShareUtil.isInstallWxApp()) {
            return;
        }
        IWXAPI api = ZbbApplication.getWXAPI();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zbb_wx_login";
        api.sendReq(req);
    }
}
