/*
 * Shows the user's orders in a paged, pull-to-refresh list and opens MineOrderDetailsActivity for
 * a tapped row. MineOrderPresenter delivers each page through queryMineOrderResult, and the
 * inherited pageIndex decides whether that page replaces or extends mineOrderList. The inherited
 * presenter, adapter and swipeRefreshLayout are assigned here. createPresenter stores the
 * presenter that initView later queries.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.MineOrderListAdapter;
import com.jallatec.zbb.ui.main.model.MineOrderListModel;
import com.jallatec.zbb.ui.main.presenter.MineOrderPresenter;
import com.jallatec.zbb.ui.main.view.IMineOrderView;
import com.jallatec.zbb.ui.shopping.activity.MineOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MineOrderActivity extends BaseMvpListCompatActivity<MineOrderPresenter> implements IMineOrderView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_order)
    RecyclerView rvMineOrder;

    /**
     * All rows loaded so far, in page order; tapped positions index into this list.
     */
    private List<MineOrderListModel.OrderBean.RecordsBean> mineOrderList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的订单");
        ztbTitle.setBackgroudColor(Color.WHITE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_order);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new MineOrderListAdapter(R.layout.item_mine_order, mineOrderList);
        // The activity itself handles load-more for rvMineOrder.
        adapter.setOnLoadMoreListener(this, rvMineOrder);
        // 加载更多自定义样式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MineOrderActivity.this, MineOrderDetailsActivity.class);
                // The order's out-trade number is passed under the "string_order_id" extra.
                intent.putExtra("string_order_id", mineOrderList.get(position).getOutTradeNo());
                startActivity(intent);
            }
        });
        rvMineOrder.setLayoutManager(new LinearLayoutManager(this));
        rvMineOrder.setAdapter(adapter);
        // Initial load of whatever page pageIndex currently holds.
        presenter.queryMineOrderList(pageIndex);
    }

    @Override
    protected MineOrderPresenter createPresenter() {
        this.presenter = new MineOrderPresenter(this);
        return this.presenter;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryMineOrderList(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // For example, pageIndex goes from 0 to 1, so the second page is requested.
        pageIndex += 1;
        presenter.queryMineOrderList(pageIndex);
    }

    @Override
    public void queryMineOrderResult(List<MineOrderListModel.OrderBean.RecordsBean> orderList) {
        // A null orderList makes addAll throw. The exception is printed and swallowed, and
        // setListData is not called.
        try {
            // The first page replaces everything and later pages are appended, so positions keep
            // matching the list.
            if (pageIndex == 0) this.mineOrderList.clear();
            this.mineOrderList.addAll(orderList);
            setListData(orderList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_order;
    }
}
