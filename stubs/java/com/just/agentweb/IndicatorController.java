// Stand-in for AgentWeb (com.just.agentweb): shows the page's load progress.
package com.just.agentweb;

public interface IndicatorController {

    void setProgress(int newProgress);
}
