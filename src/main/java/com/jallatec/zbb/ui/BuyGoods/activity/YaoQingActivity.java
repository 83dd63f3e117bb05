/*
 * Shows the user's invitation rewards and totals above a paged list of invite records, and links
 * to a rules page and to the poster-sharing screen. initView asks the presenter for the first page
 * through initRefresh and for poster info, and the presenter answers through setYaoQIngList and
 * sethaiBao. PAGE and IS_REFRESH are shared state: the pull-to-refresh and load-more listeners set
 * them before each request, and setYaoQIngList reads them to decide whether to reset the header
 * and list and which indicator to stop. initView and initRefresh use the presenter field, which is
 * assigned only in createPresenter.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.BuyGoods.Adapter.YaoQIngAdapter;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingHaibaoBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingRecordsBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.YaoqingPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IYaoqingView;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YaoQingActivity extends BaseMvpCompatActivity<YaoqingPresenter> implements IYaoqingView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rule)
    RelativeLayout rule;
    @BindView(R.id.tv_ling_num)
    TextView tvLingNum;
    @BindView(R.id.tv_upload_num)
    TextView tvUploadNum;
    @BindView(R.id.has_people_num)
    TextView hasPeopleNum;
    @BindView(R.id.has_bangbang_num)
    TextView hasBangbangNum;
    @BindView(R.id.no_list)
    LinearLayout noList;
    @BindView(R.id.rv_list)
    NoScrollRecycleView rvList;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_yaoing)
    RelativeLayout rlYaoing;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    private YaoqingPresenter presenter;
    /**
     * The adapter is built over this same list instance, so later clear and addAll calls followed
     * by notifyDataSetChanged update the rows without building a new adapter.
     */
    private List<YaoQingRecordsBean> recordsBeanList = new ArrayList<>();
    private YaoQIngAdapter adapter;
    /**
     * Refreshed on every response, but it reaches the adapter only once, when the adapter is built
     * on the first response.
     */
    private int workReward = 0;
    /**
     * Tells setYaoQIngList which indicator to finish: true for the initial load and
     * pull-to-refresh, false after load-more.
     */
    private boolean IS_REFRESH = true;
    /**
     * One-based number of the page last requested; a value of 1 makes setYaoQIngList reset the
     * list and the header.
     */
    private int PAGE = 1;
    private YaoQingHaibaoBean YaoqinghaibaoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);

        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("邀请好友");
        initRefresh();

        presenter.queryPosterInfo();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.suofan);
        rlYaoing.startAnimation(animation);
    }


    /**
     * The first request goes out before the listeners are registered, with PAGE 1 and IS_REFRESH
     * true, so the initial load takes the same reset path as a pull and ends with finishRefresh.
     */
    private void initRefresh() {
        presenter.queryYaoqingInfo(PAGE);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The shared list is emptied when the new first page arrives, so the records
                // appended afterwards start from nothing.
                IS_REFRESH = true;
                // Going back to 1 sends the response through the page-1 branch, which also
                // rewrites the reward and total texts.
                PAGE = 1;
                presenter.queryYaoqingInfo(PAGE);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // PAGE is raised before the request is made, so after page 1 the first load-more
                // asks for page 2, the next for page 3, and so on.
                PAGE++;
                IS_REFRESH = false;
                presenter.queryYaoqingInfo(PAGE);
            }
        });


    }

    @Override
    protected YaoqingPresenter createPresenter() {
        presenter = new YaoqingPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_yao_qing;

    }

    /**
     * Resets the list and the header on page 1, appends the page's records, builds the list
     * adapter on the first call or notifies it on later calls, and then stops the indicator that
     * started the request.
     */
    @Override
    public void setYaoQIngList(YaoQingBean Bean) {

        workReward = Bean.getWorkReward();
        // Only the first page decides between the empty placeholder and the list; later pages
        // never change the visibility.
        if (PAGE == 1) {
            recordsBeanList.clear();

            // Rewards are shown with a plus sign, so a course reward of 5 reads "+5".
            tvLingNum.setText("+" + Bean.getCourseReward());
            tvUploadNum.setText("+" + Bean.getWorkReward());
            // Appending "" turns the count into a string before it is shown.
            hasPeopleNum.setText(Bean.getAllIntroNum() + "");
            hasBangbangNum.setText(Bean.getAllLollipopNum() + "");
            if (Bean.getPage().getRecords() == null || Bean.getPage().getRecords().size() == 0) {
                rvList.setVisibility(View.GONE);
                noList.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.VISIBLE);
                noList.setVisibility(View.GONE);
            }
        }
        recordsBeanList.addAll(Bean.getPage().getRecords());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            // canScrollVertically returns false, so the list never scrolls by itself; scrolling is
            // left to the enclosing NestedScrollView and paging to the SmartRefreshLayout.
            LinearLayoutManager device_manager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    // 返回true表示可以上下滚动
                    return false;
                }
            };
            device_manager.setSmoothScrollbarEnabled(false);
            device_manager.setAutoMeasureEnabled(false);

            device_manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvList.setLayoutManager(device_manager);
            rvList.setItemAnimator(new DefaultItemAnimator());
            rvList.setHasFixedSize(true);
            // 使得NestedScrollView滑动流畅
            rvList.setNestedScrollingEnabled(false);
            // Hands the adapter the shared record list and the workReward value from the first
            // response.
            adapter = new YaoQIngAdapter(R.layout.item_yaoqing, recordsBeanList, workReward);
            adapter.setOnLoadMoreListener(this, rvList);
            adapter.setLoadMoreView(new CustomLoadMoreView());
            rvList.setAdapter(adapter);
            // The adapter's own load-more is switched off right after it is wired, so paging is
            // driven only by the refresh layout's onLoadMore listener.
            adapter.setEnableLoadMore(false);

        }
        // Stops the indicator that matches the kind of request that was started.
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void sethaiBao(YaoQingHaibaoBean haibaoBean) {
        // Keeps the poster result in a field; nothing on this screen reads it.
        YaoqinghaibaoBean = haibaoBean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks up required views here, so the layout must already be inflated once
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    /**
     * rule opens the rules web page through the router; rl_yaoing starts YaoQingShareActivity.
     */
    @OnClick({R.id.rule, R.id.rl_yaoing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rule:
                ZBBRouterJump.toWebH5(this, "https://www.app-host.example/h5/mall-inviter-rules.html");

                break;
            case R.id.rl_yaoing:
                Intent intent = new Intent(this, YaoQingShareActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * The adapter's load-more is turned off when it is built, so paging goes through the refresh
     * layout and this callback does nothing.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
