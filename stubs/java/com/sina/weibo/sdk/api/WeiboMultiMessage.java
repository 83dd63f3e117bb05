// Stand-in for the Weibo SDK (com.sina.weibo.sdk): a message made of text and/or image parts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
}
