/*
 * Weibo share callback with empty success, cancel and fail handlers, so every Weibo outcome is
 * ignored.
 */
package com.jallatec.zbb.ui.share.callback;

import com.sina.weibo.sdk.share.WbShareCallback;

public class ZbbWbShareCallback implements WbShareCallback {
    @Override
    public void onWbShareSuccess() {
    }

    @Override
    public void onWbShareCancel() {
    }

    @Override
    public void onWbShareFail() {
    }
}
