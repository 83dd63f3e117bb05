/*
 * Listener for QQ share results: success does nothing, while an error or a cancel each shows a
 * short toast.
 */
package com.jallatec.zbb.ui.share.callback;

import com.hjq.toast.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShareIUiListener implements IUiListener {
    @Override
    public void onComplete(Object o) {
    }

    @Override
    public void onError(UiError e) {
        ToastUtils.show("分享失败,请稍后再试。");
    }

    @Override
    public void onCancel() {
        ToastUtils.show("分享已取消");
    }
}
