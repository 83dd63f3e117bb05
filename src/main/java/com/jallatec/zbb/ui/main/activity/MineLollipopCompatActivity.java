/*
 * Shows the user's star balance in a collapsing-toolbar header above a paged list of star reward
 * records. The count is first taken from the intent extra and is then replaced by the balance in
 * each server result. initView sets up the status bar and then calls initViews, which wires the
 * toolbar, refresh layout, adapter and a custom empty view before requesting the first page.
 * Refresh and load-more move pageIndex and query again, and setLollipopListData merges each page
 * into starList.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.ui.main.adapter.ZbbStarAdapter;
import com.jallatec.zbb.ui.main.model.StarModel;
import com.jallatec.zbb.ui.main.presenter.LollipopPresenter;
import com.jallatec.zbb.ui.main.view.ILollipopView;
import com.jallatec.zbb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MineLollipopCompatActivity extends BaseMvpListCompatActivity<LollipopPresenter>
        implements ILollipopView {

    /**
     * Assigned in createPresenter; every page query goes through it.
     */
    private LollipopPresenter presenter;

    @BindView(R.id.toolbar_mine_lollipop)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_mine_lollipop_count)
    TextView tvMineLollipopCount;
    @BindView(R.id.rv_mine_lollipop)
    RecyclerView rvMineLollipop;

    private List<StarModel.PageBean.RecordsBean> starList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        initViews();
    }

    @Override
    protected void initIntentData(Intent intent) {
        // getStringExtra returns null when the extra is absent, and the count then stays blank
        // until a result arrives.
        String collectCount = intent.getStringExtra("bangbangtang");
        tvMineLollipopCount.setText(collectCount);
    }

    private void initViews() {
        // Tapping the toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_lollipop);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ZbbStarAdapter(R.layout.item_zbb_reward_record, starList);
        adapter.setOnLoadMoreListener(this, rvMineLollipop);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is inflated without a parent and given its own two lines of text, and it
        // is used instead of the base class's getEmptyView.
        View mEmptyView = LayoutInflater.from(this).inflate(R.layout.item_zbb_empty_view, null);
        TextView tvEmptyTop = mEmptyView.findViewById(R.id.tv_empty_view_top);
        TextView tvEmptyBottom = mEmptyView.findViewById(R.id.tv_empty_view_bottom);
        tvEmptyTop.setText("没有星星");
        tvEmptyBottom.setText("赶快做任务来赚星星吧");
        adapter.setEmptyView(mEmptyView);


        rvMineLollipop.setLayoutManager(new LinearLayoutManager(this));
        rvMineLollipop.setAdapter(adapter);

        presenter.queryMineLollipopData(pageIndex);
    }

    @Override
    protected LollipopPresenter createPresenter() {
        presenter = new LollipopPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_lollipop;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryMineLollipopData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        pageIndex++;
        presenter.queryMineLollipopData(pageIndex);
    }

    @Override
    public void setLollipopListData(StarModel findList) {

        // A null result is ignored, which leaves both the count and the list unchanged.
        if(null != findList){
            try {
                tvMineLollipopCount.setText(findList.getNowLollipop() + "");
                List<StarModel.PageBean.RecordsBean> records = findList.getPage().getRecords();
                // Page 0 clears starList so that a refresh replaces it; page 2 returning 5 records
                // after 20 are shown makes 25.
                if (pageIndex == 0) {
                    starList.clear();
                }
                starList.addAll(records);
                setListData(records);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
