/*
 * Shows a paged list of lollipop records for the type passed in the fragment arguments, with
 * pull-to-refresh and pull-up load-more. initViews sets up the refresh layout and the adapter over
 * the shared records list, then asks the presenter for page 1. The presenter returns each page
 * through setlollipopDetailInfo, which appends the records. Then it stops either the refresh or
 * the load-more indicator, chosen by IS_REFRESH. A refresh clears the list and resets PAGE to 1,
 * while a load-more increases PAGE.
 */
package com.jallatec.zbb.ui.BuyGoods.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyLoadMvpFragment;
import com.jallatec.zbb.base.fragment.BaseMvpFragment;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.ui.BuyGoods.Adapter.MingXiAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopDetailInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopRecordsBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.MingXiPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IMingxiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MingXiFragment extends BaseLazyLoadMvpFragment<MingXiPresenter> implements IMingxiView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;
    @BindView(R.id.srl_write_wall)
    SmartRefreshLayout refreshLayout;
    /**
     * This typed reference is set in createPresenter and used by initViews and both listeners, so
     * it must be set before any of them runs.
     */
    private MingXiPresenter presenter;

    private MingXiAdapter adapter;
    /**
     * Decides which indicator setlollipopDetailInfo stops. It starts as true, so the first load
     * ends as a refresh.
     */
    private boolean IS_REFRESH = true;
    /**
     * One-based page number sent with each query. For example, two load-mores after the first load
     * send 2 and then 3, and a refresh sends 1 again.
     */
    private int PAGE = 1;
    /**
     * The fragment changes this list in place and then calls notifyDataSetChanged, so the adapter
     * must read from this same list.
     */
    private List<LollipopRecordsBean> lollipopRecordsBeans = new ArrayList<>();

    /**
     * The type goes into the arguments, which every query reads again. Building the fragment
     * another way would leave getArguments null.
     */
    public static BaseMvpFragment getInstance(int type) {
        BaseMvpFragment fragment = new MingXiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MingXiPresenter createPresenter() {
        presenter = new MingXiPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initRefresh();

        rvWriteWall.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MingXiAdapter(R.layout.item_mingxi, lollipopRecordsBeans);
        // The adapter's load-more callback is registered but turned off below, so paging runs only
        // through the refresh layout.
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        adapter.setEmptyView(R.layout.layout_list_empty_bangbang);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvWriteWall.setAdapter(adapter);
        adapter.setEnableLoadMore(false);

        // Initial load, sent with PAGE still 1 and IS_REFRESH still true.
        presenter.queryLollipopDetailInfo(PAGE, getArguments().getInt("type"));
    }

    Unbinder unbinder;

    /**
     * Empty because the adapter's own load-more is disabled.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void setlollipopDetailInfo(LollipopDetailInfoBean info) {
        // New records go after the existing ones. For example, 10 rows plus a second page of 10
        // gives 20 rows. After a refresh the list was cleared first, so page 1 replaces the old
        // rows instead of repeating them.
        lollipopRecordsBeans.addAll(info.getPage().getRecords());
        adapter.notifyDataSetChanged();
        // Only the indicator that started the request is stopped.
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class inflated. The returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request so the returned page 1 does not append to stale rows.
                lollipopRecordsBeans.clear();
                adapter.notifyDataSetChanged();
                IS_REFRESH = true;
                PAGE = 1;
                presenter.queryLollipopDetailInfo(PAGE, getArguments().getInt("type"));
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // PAGE is raised before the query, so a load-more from page 1 asks for page 2.
                PAGE = PAGE + 1;
                IS_REFRESH = false;
                presenter.queryLollipopDetailInfo(PAGE, getArguments().getInt("type"));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Calling it a second time on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain rv_write_wall and srl_write_wall, because the binding requires
        // both ids.
        return R.layout.fragment_bangbang_mingxi;
    }
}
