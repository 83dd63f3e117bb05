package com.jallatec.zbb.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * MVP fragment for a pager page: onFragmentVisble runs each time the page is shown to the user
 * while its view exists (on view creation when already visible, then on every switch to it), so
 * data is loaded only for pages the user opens.
 */
public abstract class BaseLazyLoadMvpFragment<P extends BasePresenter> extends BaseMvpFragment<P> {

    private boolean isViewCreated;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        if (getUserVisibleHint()) {
            onFragmentVisble();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {
            onFragmentVisble();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    public void onFragmentVisble() {
    }
}
