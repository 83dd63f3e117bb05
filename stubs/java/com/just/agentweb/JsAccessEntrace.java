// Stand-in for AgentWeb (com.just.agentweb): calls the page's JavaScript.
package com.just.agentweb;

public interface JsAccessEntrace {

    void quickCallJs(String method);
}
