// Stand-in for AgentWeb (com.just.agentweb): the chrome client that the builder takes.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
