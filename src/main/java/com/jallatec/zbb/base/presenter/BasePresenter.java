package com.jallatec.zbb.base.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the view and the running requests. A request runs on the io scheduler and answers on the
 * main thread; detachView drops the view and cancels every request still running.
 */
public class BasePresenter<V> {

    protected V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void detachView() {
        mView = null;
        compositeDisposable.clear();
    }

    /**
     * Untyped, as callers pair an answer with an observer of a sibling model type; the answer
     * reaches onNext as it was parsed.
     */
    @SuppressWarnings("unchecked")
    protected void addSubscribe(Observable observable, BaseObserver observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        compositeDisposable.add(observer);
    }
}
