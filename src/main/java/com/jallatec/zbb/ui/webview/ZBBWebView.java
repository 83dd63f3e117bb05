/*
 * Wraps AgentWeb setup for one page. It builds the web view inside a parent view and loads the
 * URL, then sets the user agent, enables remote debugging on debuggable builds and registers
 * JSPluginDefault as zbbBridge. A null WebViewClient or WebChromeClient is replaced by the
 * defaults below, and only the default chrome client reports titles and final progress. Both
 * onTitle and the onInit path of getAgentWeb call mListener without a null check, so
 * setWebviewListener has to be called before they can run.
 */
package com.jallatec.zbb.ui.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.ZbbApplication;
import com.jallatec.zbb.utils.VersionUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class ZBBWebView {

    OnListenerWebCallBack mListener;
    AgentWeb wvWebH5;
    /**
     * The shorter constructors chain to the six-argument one with null clients, so the defaults
     * are used; the first also passes no share view.
     */
    public ZBBWebView(Activity activity,FrameLayout flParent,String webURL) {

            this(activity,flParent,webURL,null);
    }

    public ZBBWebView(Activity activity,FrameLayout flParent,String webURL,WebViewShareView shareView) {
        this(activity,flParent,webURL,null,null,shareView);
    }

    public ZBBWebView(Activity activity, FrameLayout flParent, String webURL, WebViewClient webViewClient, WebChromeClient webChromeClient,WebViewShareView shareView) {
        init(activity,flParent,webURL,webViewClient,webChromeClient,shareView);
    }

    /**
     * Returns the field in every case; when it is still null, the listener's onInit is notified
     * first.
     */
    public AgentWeb getAgentWeb() {
        if (wvWebH5 == null)
            mListener.onInit();
            return wvWebH5;
    }


    public void setWebviewListener(OnListenerWebCallBack mListener){
        this.mListener=mListener;
    }

    /**
     * Default client: URL loading decisions stay with the base class, and onPageStarted has an
     * empty body, so the base version does not run.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Only the final value 100 reaches the indicator; values such as 30 or 70 leave it
            // unchanged.
            if (newProgress == 100) {
                wvWebH5.getIndicatorController().setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Titles found inside the current URL, such as a bare address, are not forwarded, so
            // the title bar keeps its previous text.
            if (!view.getUrl().contains(title)) {
                mListener.onTitle(title);
            }
        }
    };


    @SuppressLint("ObsoleteSdkInt")
    private void init(Activity activity,ViewGroup layout,String webURL, WebViewClient webViewClient,WebChromeClient webChromeClient,WebViewShareView shareView) {
        // wvWebH5 is assigned before the steps below because getUserAgent and the bridge both read
        // it; go() starts loading before those settings are applied.
        wvWebH5 = AgentWeb.with(activity)
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 1)
                .setWebChromeClient(webChromeClient==null?mWebChromeClient:webChromeClient)
                .setWebViewClient(webViewClient==null?mWebViewClient:webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(webURL);
        wvWebH5.getAgentWebSettings().getWebSettings().setUserAgentString(getUserAgent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvWebH5.getWebCreator().getWebView();
            // Remote debugging is turned on only when the application is built with
            // FLAG_DEBUGGABLE set.
            WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Page scripts reach JSPluginDefault's navigation methods through the name zbbBridge.
        wvWebH5.getJsInterfaceHolder().addJavaObject("zbbBridge", new JSPluginDefault(wvWebH5,shareView));

    }

    /**
     * 截掉原UA中"UCBrowser"及之后的部分，再追加应用版本号
     */
    private String getUserAgent() {
        String userAgentOld = wvWebH5.getAgentWebSettings().getWebSettings().getUserAgentString();
        // For "X UCBrowser/1" and version name 2.0 the result is "X zbb/2.0"; no space is added,
        // so the space kept before the cut separates the two parts.
        String  options=userAgentOld.substring(0,userAgentOld.indexOf("UCBrowser"));
        String userAgent = options+"zbb/"+VersionUtils.getInstance(ZbbApplication.getInstance()).getVersionName();
        return userAgent;
    }

    /**
     * onTitle receives filtered page titles; onInit is called when getAgentWeb finds no AgentWeb.
     */
    public interface OnListenerWebCallBack{
        void onTitle(String title);
        void onInit();
    }

}
