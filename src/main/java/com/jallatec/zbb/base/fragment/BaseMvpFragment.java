package com.jallatec.zbb.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * BaseFragment with a presenter: created before onCreate, detached on destroy. The visibility
 * hooks of BaseLazyFragment do nothing unless a subclass overrides them.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseLazyFragment {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    protected abstract P createPresenter();
}
