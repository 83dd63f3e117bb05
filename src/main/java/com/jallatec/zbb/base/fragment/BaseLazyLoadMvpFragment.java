package com.jallatec.zbb.base.fragment;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * MVP fragment for a pager page: onFragmentVisble runs each time the page is shown to the user
 * while its view exists (on view creation when already visible, then on every switch to it), so
 * data is loaded only for pages the user opens.
 */
public abstract class BaseLazyLoadMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    @Override
    protected void onVisible() {
        onFragmentVisble();
    }

    public void onFragmentVisble() {
    }
}
