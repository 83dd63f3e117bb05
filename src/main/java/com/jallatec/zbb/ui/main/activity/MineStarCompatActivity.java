/*
 * Shows the user's star total and a paged, pull-to-refresh list of star records. The total first
 * comes from the "xingxing" intent extra and is then replaced by the total in each StarPresenter
 * response, which arrives in setStarListData through IStarView. pageIndex, adapter and
 * swipeRefreshLayout are inherited. Refresh and load-more adjust pageIndex before each query, and
 * starList accumulates the records shown.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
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
import com.jallatec.zbb.ui.main.presenter.StarPresenter;
import com.jallatec.zbb.ui.main.view.IStarView;
import com.jallatec.zbb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的星星
 */
public class MineStarCompatActivity extends BaseMvpListCompatActivity<StarPresenter> implements IStarView {

    @BindView(R.id.abl_mine_star)
    AppBarLayout ablMineStar;
    @BindView(R.id.toolbar_mine_star)
    Toolbar toolbar;
    @BindView(R.id.rv_mine_star)
    RecyclerView rvMineStar;
    @BindView(R.id.tv_mine_star_count)
    TextView tvMineStarCount;
    @BindView(R.id.tv_mine_star_total)
    TextView tvMineStarTotal;

    private StarPresenter presenter;
    private List<StarModel.PageBean.RecordsBean> starList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        initViews();
    }

    @Override
    protected void initIntentData(Intent intent) {
        // The same string fills both the count label and the total label until a response arrives.
        String mineStarCount = intent.getStringExtra("xingxing");
        tvMineStarCount.setText(mineStarCount);
        tvMineStarTotal.setText(mineStarCount);
    }

    private void initViews() {
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_star);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ZbbStarAdapter(R.layout.item_zbb_reward_record, starList);
        adapter.setOnLoadMoreListener(this, rvMineStar);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Inflated without a parent so the adapter can attach it as the empty-list placeholder;
        // its texts are set for stars.
        View view = LayoutInflater.from(this).inflate(R.layout.item_zbb_empty_view, null);
        TextView tv_empty_view_top = view.findViewById(R.id.tv_empty_view_top);
        TextView tv_empty_view_bottom = view.findViewById(R.id.tv_empty_view_bottom);
        tv_empty_view_top.setText("没有星星");
        tv_empty_view_bottom.setText("赶快做任务来赚星星吧");
        adapter.setEmptyView(view);
        rvMineStar.setLayoutManager(new LinearLayoutManager(this));
        rvMineStar.setAdapter(adapter);
        // Initial query for the page pageIndex holds at setup time.
        presenter.queryMineStarData(pageIndex);
    }

    @Override
    protected StarPresenter createPresenter() {
        presenter = new StarPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryMineStarData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // For example, pageIndex goes from 0 to 1, so the second page is requested.
        pageIndex += 1;
        presenter.queryMineStarData(pageIndex);
    }

    @Override
    public void setStarListData(StarModel starModel) {
        // A null model leaves both the labels and the list untouched.
        if (starModel != null) {
            try {
                // Concatenating with "" turns the total into a string, and both labels show the
                // same value.
                tvMineStarCount.setText(starModel.getTotalStar() + "");
                tvMineStarTotal.setText(starModel.getTotalStar() + "");
                // A missing page makes this line throw. The catch prints the exception after the
                // labels have already been updated.
                List<StarModel.PageBean.RecordsBean> records = starModel.getPage().getRecords();
                // Page 0 replaces the list; later pages are appended.
                if (pageIndex == 0) starList.clear();
                starList.addAll(records);
                setListData(records);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_star;
    }
}
