/*
 * Adds the same paging list behaviour on top of BaseFragment, whose cached layout is handed to
 * initViews. The presenter is created in onCreate and detached in onDestroy. Refresh and load-more
 * callbacks are forwarded to abstract methods, and results come back through setListData or
 * queryListError. Unlike the lazy-load variant, appending a later page also stops the refresh
 * spinner, and a second empty view is offered for users who are not logged in.
 */
package com.jallatec.zbb.base.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.json.ZbbBaseModel;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.ui.main.view.ISquareView;

import java.util.List;

public abstract class BaseMvpListFragment<P extends BasePresenter> extends BaseFragment<BasePresenter<ISquareView>>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected P presenter;
    /**
     * The subclass must assign this field and adapter before results arrive, because setListData
     * and queryListError use them without null checks.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A value of 0 marks a refresh or first page; only the subclass changes it, resetting it on
     * refresh and advancing it for each load.
     */
    protected int pageIndex = 0;
    protected BaseQuickAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours the spinner only when the subclass has already assigned it, for example inside
        // initViews, which runs during onCreateView before this callback.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter is set while the base class's onCreate
        // runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        onRefreshList();
    }

    public abstract void onRefreshList();


    @Override
    public void onLoadMoreRequested() {
        onLoadMoreRequest();
    }

    public abstract void onLoadMoreRequest();


    /**
     * Worked cases with a page size of 10: a first page of 4 items replaces the data and ends
     * load-more, while 10 leaves it open. A later page of 10 completes the load, and 4 or null
     * ends paging before the items are appended.
     */
    public <T extends ZbbBaseModel> void setListData(List<T> data) {
        if (pageIndex == 0) {
            swipeRefreshLayout.setRefreshing(false);
            adapter.setNewData(data);
            if (data != null && data.size() < 10) {
                adapter.loadMoreEnd();
            }
        } else {
            if (data != null && data.size() >= 10) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            adapter.addData(data);
            // Also stops the spinner after a later page, in case a pull-to-refresh gesture started
            // while more items were loading.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A failed first page just stops the spinner; a failed later page marks the load-more footer
     * as failed.
     */
    public void queryListError() {
        if (pageIndex == 0) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Inflated with no parent, so every call returns a new view that can be set as an adapter's
     * empty view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list_empty, null);
    }

    /**
     * Same as getEmptyView but uses the layout for users who are not logged in, which fits cases
     * where checkIsLogin returned false.
     */
    public View getNoLoginEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list_empty_no_login, null);
    }
}
