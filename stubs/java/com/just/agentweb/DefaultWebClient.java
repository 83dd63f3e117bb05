// Stand-in for AgentWeb (com.just.agentweb): how links that belong to other apps are opened.
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** Ask the user before leaving for the other app. */
        ASK
    }
}
