/*
 * Serves as the base for support fragments. It inflates the subclass's layout once, caches it,
 * binds ButterKnife fields to it and passes it to initViews. The bindings are released in
 * onDestroy. checkIsLogin sends a user who is not logged in to the login screen.
 */
package com.jallatec.zbb.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.login.activity.LoginMainActivity;
import com.jallatec.zbb.ui.main.view.ISquareView;
import com.jallatec.zbb.utils.SystemUIUtils;

public abstract class BaseFragment<S extends BasePresenter<ISquareView>> extends Fragment {

    /**
     * Caches the inflated root, so when the view is recreated the same layout is reused instead of
     * being inflated again.
     */
    private ViewGroup mView;
    private Unbinder unbinder;

    /***
     * every sub class implements this method to return it's own layout id
     */
    protected abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 skips inflation, leaving mView null; that null is then passed to bind
        // and initViews and returned as the view.
        if (getLayoutId() != 0) {
            if (mView == null) {
                mView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
            }
        }
        unbinder = ButterKnife.bind(this, mView);
        initViews(mView, savedInstanceState);
        return mView;
    }

    @Override
    public void onDestroy() {
        // Released only in onDestroy, so the bindings stay attached to the cached root while the
        // view is recreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * sub class need to implements it's initialization
     */
    protected abstract void initViews(View mView, Bundle bundle);


    /**
     * check login
     */
    protected boolean checkIsLogin() {
        // Starts LoginMainActivity with the extra "string_login" set to true and returns false, so
        // callers should stop their action when this returns false.
        if (!SystemUIUtils.isLogin()) {
            //未登录
            Intent intent = new Intent(getContext(), LoginMainActivity.class);
            intent.putExtra("string_login", true);
            startActivity(intent);
            return false;
        }
        return true;
    }


    /**
     * notification interface
     */
    public interface notification {

        void sentNotification(int notificationId);

    }
}
