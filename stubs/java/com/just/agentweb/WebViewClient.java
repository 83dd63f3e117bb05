// Stand-in for AgentWeb (com.just.agentweb): the page client that the builder takes; it sends
// links for other apps and main-frame errors to its AgentWeb.
package com.just.agentweb;

import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    /** Set when AgentWeb installs this client. */
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (agentWeb == null || url.startsWith("http") || url.startsWith("file:") || url.startsWith("about:")) {
            return false;
        }
        return agentWeb.openOtherPage(url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (agentWeb != null) {
            agentWeb.showErrorPage();
        }
    }
}
