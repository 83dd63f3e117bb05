package com.jallatec.zbb.eventbus;

/**
 * Payload of the WeChat sign-in result: the code WeChat returned (or its error text).
 */
public class MessageEvent {

    private String wxCode;

    public MessageEvent(String wxCode) {
        this.wxCode = wxCode;
    }

    public String getWxCode() {
        return wxCode;
    }
}
