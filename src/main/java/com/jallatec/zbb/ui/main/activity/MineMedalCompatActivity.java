/*
 * Shows the user's medal list in a pull-to-refresh RecyclerView. MedalPresenter fetches the data
 * and reports back through IMedalView's setMedalData. createPresenter stores the presenter so that
 * init can query page 0 once the views are configured, and each pull-down repeats that query. The
 * adapter handles display and the empty-state placeholder, and setBackData receives the current
 * page index together with the results.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.main.adapter.ZbbMedalAdapter;
import com.jallatec.zbb.ui.main.model.MedalModel;
import com.jallatec.zbb.ui.main.presenter.MedalPresenter;
import com.jallatec.zbb.ui.main.view.IMedalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖章
 */
public class MineMedalCompatActivity extends BaseMvpCompatActivity<MedalPresenter> implements IMedalView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Kept from createPresenter so that init and the refresh listener can issue queries. init
     * calls it directly, so it has to be assigned before init runs.
     */
    private MedalPresenter presenter;
    private ZbbMedalAdapter medalAdapter;
    private List<MedalModel> medalModelList = new ArrayList<>();
    /**
     * Page number sent to the presenter; it starts at 0 and every refresh sets it back to 0.
     */
    private int pageIndex;

    @Override
    public void initView(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected MedalPresenter createPresenter() {
        this.presenter = new MedalPresenter(this);
        return presenter;
    }

    private void init() {
        // 设置下拉刷新进度条颜色
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE);
        // 刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before querying so that setMedalData sees page 0 and stops the refresh
                // spinner.
                pageIndex = 0;
                presenter.queryMedalData(pageIndex);
            }
        });
        // 初始化适配器
        medalAdapter = new ZbbMedalAdapter(R.layout.item_zbb_reward_record, medalModelList);
        // 初始化EmptyView
        View view = LayoutInflater.from(this).inflate(R.layout.item_zbb_empty_view, null);
        TextView tv_empty_view_top = view.findViewById(R.id.tv_empty_view_top);
        TextView tv_empty_view_bottom = view.findViewById(R.id.tv_empty_view_bottom);
        tv_empty_view_top.setText("没有棒棒糖");
        tv_empty_view_bottom.setText("赶快做任务来赚棒棒糖吧");
        medalAdapter.setEmptyView(view);
        // RecyclerView绑定适配器
        recyclerView.setAdapter(medalAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 首次加载第0页数据
        presenter.queryMedalData(pageIndex);
    }

    @Override
    public void setMedalData(List<MedalModel> medalModelList) {
        // The spinner is turned off only for page-0 results, which is the page the pull-down
        // refresh requests.
        if (pageIndex == 0) swipeRefreshLayout.setRefreshing(false);
        medalAdapter.setBackData(pageIndex, medalModelList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_medal;
    }
}
