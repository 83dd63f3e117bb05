/*
 * Turns the pager's visibility hint into onVisible and onHidden calls, guarded by isViewCreated so
 * neither hook runs before onViewCreated or after onDestroyView.
 */
package com.jallatec.zbb.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.view.ISquareView;

/**
 * Pager page that is told when it is shown (onVisible) and when it is swiped away (onHidden),
 * once its view exists.
 */
public abstract class BaseLazyFragment extends BaseFragment<BasePresenter<ISquareView>> {

    private boolean isViewCreated;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // The hint for a page that is already visible arrived before its view existed and was
        // dropped, so onViewCreated makes up for it here.
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hint changes before the view exists are ignored; onViewCreated catches up on the visible
        // case.
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onHidden();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so hint changes after the view is gone are ignored until the view is created
        // again.
        isViewCreated = false;
    }

    protected void onVisible() {
    }

    protected void onHidden() {
    }
}
