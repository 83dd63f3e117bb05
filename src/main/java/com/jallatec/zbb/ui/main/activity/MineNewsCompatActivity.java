/*
 * Lists the user's push messages with pull-to-refresh and paged loading, and opens a dialog with
 * one message's details when a child view in a row is clicked. MineNotifyPresenter answers through
 * IMineNotifyView: newsListResult delivers list pages and newDetaiResult delivers a single
 * message. pageIndex, adapter and swipeRefreshLayout are inherited. The activity registers itself
 * as refresh and load-more listener, and onRefreshList and onLoadMoreRequest adjust pageIndex
 * before querying.
 */
package com.jallatec.zbb.ui.main.activity;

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
import com.jallatec.zbb.dialog.CommonNotifyDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.MineNotifyAdapter;
import com.jallatec.zbb.ui.main.model.NewsDetailModel;
import com.jallatec.zbb.ui.main.model.NewsListModel;
import com.jallatec.zbb.ui.main.presenter.MineNotifyPresenter;
import com.jallatec.zbb.ui.main.view.IMineNotifyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MineNewsCompatActivity extends BaseMvpListCompatActivity<MineNotifyPresenter> implements IMineNotifyView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_notify)
    RecyclerView rvMineNotify;

    private MineNotifyPresenter presenter;
    /**
     * Rows accumulated across pages; the list is cleared when a page-0 result arrives.
     */
    private List<NewsListModel.PageBean.RecordsBean> newsList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置标题
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的消息");
        ztbTitle.setBackgroudColor(Color.WHITE);
        // 下拉刷新
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_notify);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 初始化适配器
        adapter = new MineNotifyAdapter(R.layout.item_mine_notify, newsList);
        // 空布局
        adapter.setEmptyView(getEmptyView());
        // 加载更多自定义样式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the clicked row in newsList by adapter position and asks the presenter
                // for that message's details by its push id.
                presenter.queryNewsDetail(newsList.get(position).getPushId());
            }
        });
        rvMineNotify.setLayoutManager(new LinearLayoutManager(this));
        // 加载更多
        adapter.setOnLoadMoreListener(this, rvMineNotify);

        rvMineNotify.setAdapter(adapter);
        // The first query uses pageIndex as it stands when the view is built.
        presenter.queryNewsList(pageIndex);
    }

    @Override
    protected MineNotifyPresenter createPresenter() {
        this.presenter = new MineNotifyPresenter(this);
        return this.presenter;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryNewsList(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // Incremented before querying. For example, after pages 0 and 1 are loaded, pageIndex
        // becomes 2 and page 2 is requested.
        pageIndex += 1;
        presenter.queryNewsList(pageIndex);
    }

    @Override
    public void newsListResult(List<NewsListModel.PageBean.RecordsBean> newsList) {
        // A null list makes addAll throw. The exception is printed and swallowed, so setListData
        // is not reached for that response.
        try {
            // A page-0 result replaces the accumulated rows; any later page is appended to them.
            if (pageIndex == 0) this.newsList.clear();
            this.newsList.addAll(newsList);
            setListData(newsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void newDetaiResult(NewsDetailModel.MessageInfoBean bean) {
        // A null bean throws on its first getter. The exception is caught and printed, and no
        // dialog appears.
        try {
            CommonNotifyDialog.newInstance()
                    .setTitleText(bean.getPushTitle())
                    .setTimeText(bean.getCreateTime())
                    .setBodyText(bean.getPushContent())
                    .setCommonButtonText("关闭")
                    .setCommonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing the dialog reloads the list from page 0.
                            pageIndex = 0;
                            presenter.queryNewsList(pageIndex);
                        }
                    })
                    .showDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_news;
    }
}
