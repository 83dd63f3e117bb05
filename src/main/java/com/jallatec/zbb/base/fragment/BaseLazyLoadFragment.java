package com.jallatec.zbb.base.fragment;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * Lazy pager page without a presenter field of its own: subclasses keep their presenter and
 * create it through createPresenter. onFragmentVisble runs each time the page is shown while its
 * view exists.
 */
public abstract class BaseLazyLoadFragment extends BaseLazyFragment {

    @Override
    protected void onVisible() {
        onFragmentVisble();
    }

    public void onFragmentVisble() {
    }

    protected abstract BasePresenter createPresenter();
}
