package com.jallatec.zbb.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.view.ISquareView;

/**
 * Lazy pager page without a presenter field of its own: subclasses keep their presenter and
 * create it through createPresenter. onFragmentVisble runs each time the page is shown while its
 * view exists.
 */
public abstract class BaseLazyLoadFragment extends BaseFragment<BasePresenter<ISquareView>> {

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

    protected abstract BasePresenter createPresenter();
}
