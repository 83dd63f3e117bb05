/*
 * Exposes Java methods to page JavaScript; ZBBWebView registers it under the name zbbBridge. The
 * navigation methods let the H5 page ask the app to run one of two page functions by name. The
 * first name is tried, and the second runs only if that call throws.
 */
package com.jallatec.zbb.ui.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.jallatec.zbb.base.ZbbApplication;
import com.just.agentweb.AgentWeb;

public class JSPluginDefault {
    AgentWeb wvWebH5;
    WebViewShareView shareView;

    public JSPluginDefault(AgentWeb wvWebH5, WebViewShareView shareView) {
        this.wvWebH5 = wvWebH5;
        this.shareView = shareView;
    }

    public JSPluginDefault(AgentWeb wvWebH5) {
        this.wvWebH5 = wvWebH5;
    }

    /**
     * Uses the application context when no AgentWeb was given, since there is then no WebView to
     * ask.
     */
    private Context getContext() {
        if (wvWebH5 == null) {
            return ZbbApplication.getInstance();
        }
        return wvWebH5.getWebCreator().getWebView().getContext();
    }

    /**
     * 页面结束
     *
     * @param js_destroy 不是webview的销毁,而是H5的销毁，有动画效果
     * @param js_back    webview回退
     */
    @JavascriptInterface
    public void PluginNavigation_pageFinish(String js_destroy, String js_back) {
        // Methods marked @JavascriptInterface are called on the WebView's bridge thread, not the
        // UI thread.
        try {
            wvWebH5.getJsAccessEntrace().quickCallJs(js_destroy);
        } catch (Exception e) {
            wvWebH5.getJsAccessEntrace().quickCallJs(js_back);
        }
    }

    /**
     * 页面结束
     *
     * @param js_close 关闭H5
     * @param js_back  webview回退
     */
    @JavascriptInterface
    public void PluginNavigation_pageHome(String js_close, String js_back) {
        try {
            wvWebH5.getJsAccessEntrace().quickCallJs(js_close);
        } catch (Exception e) {
            wvWebH5.getJsAccessEntrace().quickCallJs(js_back);
        }
    }

}
