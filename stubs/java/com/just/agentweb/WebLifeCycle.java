// Stand-in for AgentWeb (com.just.agentweb): follows the activity's lifecycle with the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {

    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    /**
     * AgentWeb also calls pauseTimers here; this stub does not.
     */
    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onDestroy() {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
