/*
 * Shows a web page in the fl_wb frame below a white title bar. initView takes the URL from a
 * non-empty appUrl routing parameter, decoded by RouteUtils, or otherwise from the intent's appUrl
 * extra. With no URL it finishes at once; otherwise it builds a ZBBWebView and registers itself
 * for that view's title callback. Key presses, pause, resume and destroy are passed to AgentWeb,
 * so the page can go back in its history and its WebView follows the activity lifecycle.
 */
package com.jallatec.zbb.ui.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.urlrouter.business.RouteUtils;

public class WebH5CompatActivity extends BaseCompatActivity implements ZBBWebView.OnListenerWebCallBack {
    private ZbbTitleBar zbbTitleBar;
    private FrameLayout flAliSdkWebView;
    private ZBBWebView wvWebH5;

    private String webUrl;



    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        zbbTitleBar = (ZbbTitleBar) findViewById(R.id.ztb_title);
        zbbTitleBar.setBackgroudColor(Color.WHITE);
        zbbTitleBar.setLeftIconCommonClickListener(this);
        flAliSdkWebView = (FrameLayout) findViewById(R.id.fl_wb);

        // A non-empty appUrl in mParams takes priority over the intent extra.
        if (mParams != null && !TextUtils.isEmpty(mParams.get("appUrl"))) {
            webUrl = RouteUtils.decodeStr(mParams.get("appUrl"));
            try {
                String webH5IsToken = null;
                if (!TextUtils.isEmpty(mParams.get("webview_is_token"))) {
                    webH5IsToken = mParams.get("webview_is_token");
                }
                if (webH5IsToken != null) {
                    Boolean.parseBoolean(webH5IsToken);
                }
            } catch (Exception e) {
            }
        } else {
            webUrl = getIntent().getStringExtra("appUrl");
        }
        // With no URL no web view is built; the return skips the setup below, leaving wvWebH5
        // null.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
            return;
        }
        wvWebH5 = new ZBBWebView(this,flAliSdkWebView,webUrl);
        wvWebH5.setWebviewListener(this);

    }

    @Override
    public void onInit() {

    }

    @Override
    public void onTitle(String title) {
        zbbTitleBar.setTitleText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it handles it, for example Back while the page has
        // history, so the activity only closes once the page cannot go back.
        if (wvWebH5.getAgentWeb().handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own onPause and resumed before its onResume.
        wvWebH5.getAgentWeb().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        wvWebH5.getAgentWeb().getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Reloads the current page through AgentWeb's URL loader.
     */
    private void refresh() {
        wvWebH5.getAgentWeb().getUrlLoader().reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an activity that finished in initView before any web view was
        // created.
        if (wvWebH5 != null && wvWebH5.getAgentWeb() != null) {
            wvWebH5.getAgentWeb().getWebLifeCycle().onDestroy();
        }
    }



    /**
     * 返回token的副本，为空时原样返回
     */
    private String getWebH5Token(String iToken) {
        try {
            if (TextUtils.isEmpty(iToken)) {
                return iToken;
            }
            StringBuilder sb = new StringBuilder(iToken);
            return sb.toString();
        } catch (Exception e) {
            return iToken;
        }
    }
}
