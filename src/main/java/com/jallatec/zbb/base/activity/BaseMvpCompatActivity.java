/*
 * Adds a presenter to BaseCompatActivity: createPresenter runs before the base onCreate so
 * initView can already use it, and onDestroy detaches it before the base class unregisters
 * EventBus.
 */
package com.jallatec.zbb.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.jallatec.zbb.base.presenter.BasePresenter;

/**
 * Activity基类
 * 1.完成一些页面的初始化
 */
public abstract class BaseMvpCompatActivity<P extends BasePresenter> extends BaseCompatActivity {

    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //父类加个初始化view中唯一的实现类，之后使用时就直接用父类调用接口内的方法即可
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Inflates the given layout with no parent, so each call returns a new, unattached view.
     */
    public View getEmptyView(int layout){
        return LayoutInflater.from(this).inflate(layout,null);
    }

    protected abstract P createPresenter();
}
