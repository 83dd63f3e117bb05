/*
 * Adds paging list behaviour to the lazy-load fragment base: it creates the presenter in onCreate
 * and detaches it in onDestroy. Pull-to-refresh and load-more callbacks go to the abstract
 * onRefreshList and onLoadMoreRequest. The subclass passes results back through setListData or
 * queryListError, which use pageIndex and a page size of 10 to update the refresh spinner and the
 * adapter's load-more state.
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

import java.util.List;

public abstract class BaseLazyLoadMvpListFragment<P extends BasePresenter> extends BaseLazyLoadFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected P presenter;
    /**
     * The subclass must assign this field and adapter before results arrive, because setListData
     * and queryListError use them without null checks.
     */
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * A value of 0 means a refresh or first page; this class never changes it, so the subclass
     * must reset and advance it.
     */
    protected int pageIndex = 0;
    protected BaseQuickAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours the spinner only if the subclass assigned the layout before this super call.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.BLUE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists while the base class's
        // onCreate runs.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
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
     * First page: replaces the adapter data and stops the spinner, and 7 items ends load-more
     * while 10 leaves it open. Later pages: 10 items mark the load complete, while fewer or null
     * end paging, and then the items are appended.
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
        }
    }

    /**
     * A failed first page only stops the spinner; a failed later page puts the adapter's load-more
     * footer into its failed state.
     */
    public void queryListError() {
        if (pageIndex == 0) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Inflated with no parent, so every call returns a new view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_list_empty, null);
    }
}
