// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a web page part of a message.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    public String defaultText;
}
