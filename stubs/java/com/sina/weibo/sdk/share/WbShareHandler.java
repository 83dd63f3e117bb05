// Stand-in for the Weibo SDK (com.sina.weibo.sdk): Weibo can't be reached here.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    /**
     * No Weibo client here: no share screen opens, so nothing is shared.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }
}
