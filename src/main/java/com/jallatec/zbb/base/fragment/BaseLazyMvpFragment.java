package com.jallatec.zbb.base.fragment;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * BaseLazyFragment with a presenter, as BaseMvpFragment gives it.
 */
public abstract class BaseLazyMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {
}
