package com.jallatec.zbb.base.presenter;

import com.hjq.toast.ToastUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for one request. Subclasses read the answer in onNext (the envelope's code and msg
 * included); a failed request (no connection, timeout, HTTP error, unreadable body) ends in
 * onError, which shows a toast.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.show("网络异常，请稍后再试");
    }

    @Override
    public void onComplete() {
    }
}
