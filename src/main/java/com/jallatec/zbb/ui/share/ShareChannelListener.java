/*
 * Callbacks for the four share channels: QQ, WeChat chat, WeChat Moments and Weibo.
 */
package com.jallatec.zbb.ui.share;

public interface ShareChannelListener {


    /**
     * QQ分享
     */
     void qqShare();

    /**
     * 微信分享
     */
     void wxShare();

    /**
     * 微信朋友圈分享
     */
     void pyqShare();

    /**
     * 微博分享
     */
     void wbShara();
}
