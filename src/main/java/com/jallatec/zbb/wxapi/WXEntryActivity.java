package com.jallatec.zbb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The page WeChat opens with its answer. A sign-in answer goes on to the login pages as event
 * 5001 with the code, or 5002 with the error text; other answers (shares) only close the page.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZbbApplication.getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ZbbApplication.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventMessage<MessageEvent> message = new EventMessage<>(ok ? 5001 : 5002);
            message.setData(new MessageEvent(ok ? ((SendAuth.Resp) resp).code : resp.errStr));
            EventBusUtil.sendEvent(message);
        }
        finish();
    }
}
