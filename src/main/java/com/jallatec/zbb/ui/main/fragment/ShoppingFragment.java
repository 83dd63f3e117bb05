/*
 * Runs a shop screen that shows a task list and a two-column goods grid, fed by ShoppingPresenter,
 * which calls back into gettaskInfo, getgoodsInfo and setCompleteTask. Both lists sit inside a
 * NestedScrollView and their layout managers refuse vertical scrolling, so paging comes from the
 * SmartRefreshLayout's pull-to-refresh and load-more listeners, not from the adapters. PAGE and
 * IS_REFRESH are shared between those listeners and getgoodsInfo, which uses them to pick how to
 * notify the grid and which refresh action to finish. The lollipop balance is read and written
 * through ZbbSpUtil under "lollipopNum" and compared with goods prices before opening a product. A
 * ShoppingEventMessage posted on EventBus clears both lists and reloads tasks and goods page 1.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseMvpFragment;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.ShoppingEventMessage;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.ui.BuyGoods.activity.BangBangMingxiActivity;
import com.jallatec.zbb.ui.BuyGoods.activity.GoodsDetailActivity;
import com.jallatec.zbb.ui.BuyGoods.activity.YaoQingActivity;
import com.jallatec.zbb.ui.main.adapter.ShoppingGoodsAdapter;
import com.jallatec.zbb.ui.main.adapter.TaskListAdapter;
import com.jallatec.zbb.ui.main.model.GoodsRecordsBean;
import com.jallatec.zbb.ui.main.model.TaskInfoListBean;
import com.jallatec.zbb.ui.main.presenter.ShoppingPresenter;
import com.jallatec.zbb.ui.main.view.IShoppingView;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapters accept this fragment in
 * setOnLoadMoreListener, but adapter load-more is switched off right after each adapter is
 * attached.
 */
public class ShoppingFragment extends BaseMvpFragment<ShoppingPresenter> implements IShoppingView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.tv_number_of_bang_bang)
    TextView tvNumberOfBangBang;
    @BindView(R.id.check_mingxi)
    TextView checkMingxi;
    @BindView(R.id.yaoqing)
    ImageView yaoqing;
    @BindView(R.id.shopping_rule)
    TextView shoppingRule;
    @BindView(R.id.rv_mission)
    NoScrollRecycleView rvMission;
    @BindView(R.id.rv_goods)
    NoScrollRecycleView rvGoods;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zmt_mine_title)
    ZbbMineTitle zmtMineTitle;

    Unbinder unbinder;
    /**
     * Kept as a field so the click, refresh and event handlers can issue requests through the same
     * presenter the base class created.
     */
    private ShoppingPresenter presenter;
    /**
     * True when the latest goods request came from pull-to-refresh, false when it came from
     * load-more; getgoodsInfo reads it to call finishRefresh or finishLoadMore.
     */
    private boolean IS_REFRESH = true;//上拉下拉控制
    /**
     * One-based goods page: incremented by load-more, reset to 1 by pull-to-refresh and by a
     * ShoppingEventMessage.
     */
    private int PAGE = 1;

    /**
     * These lists are handed to the adapters as their data, so the code mutates them in place and
     * then calls a notify method instead of replacing them.
     */
    private List<TaskInfoListBean> taskInfoListBeans = new ArrayList<>();//任务数据
    private List<GoodsRecordsBean> goodsRecordsBeans = new ArrayList<>();//商城数据
    /**
     * All three dialogs are created on first use and reused; each show call inflates and sets a
     * fresh content view.
     */
    private Dialog dialog;
    private Dialog lingquDialog;
    private Dialog bangbangDialog;
    private TaskListAdapter taskAdapter;
    private ShoppingGoodsAdapter goodsAdapter;

    @Override
    protected ShoppingPresenter createPresenter() {
        presenter = new ShoppingPresenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initViews(View mContentView, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; it lets onEventBusCome receive
        // ShoppingEventMessage.
        EventBus.getDefault().register(this);
        zmtMineTitle.setTitleName("棒棒商城");
        zmtMineTitle.setTitleTextColor(Color.parseColor("#ffffff"));
        initRefresh();
        // Vertical scrolling is refused so the list lays out inside the outer NestedScrollView and
        // scrolls with the whole page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        linearLayoutManager.setAutoMeasureEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMission.setLayoutManager(linearLayoutManager);
        rvMission.setItemAnimator(new DefaultItemAnimator());
        rvMission.setHasFixedSize(true);
        rvMission.setNestedScrollingEnabled(false);

        taskAdapter = new TaskListAdapter(R.layout.item_shopping_mission, taskInfoListBeans);
        // Required by the adapter API; load-more is disabled for this adapter once it is attached.
        taskAdapter.setOnLoadMoreListener(this, rvMission);
        taskAdapter.setLoadMoreView(new CustomLoadMoreView());
        //点击组件事件
        taskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops taps that come too soon after the previous one, so a reward claim is not sent
            // twice.
            if (FastClickUtil.isFastClick()){
                return;
            }
            //验证是否登录
            if (!checkIsLogin()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_jump:
                    // The position indexes taskInfoListBeans directly because that list is the
                    // adapter's data.
                    TaskInfoListBean bean = taskInfoListBeans.get(position);
                    // Only tasks with completeState 0 react. Example: currentNum 3, targetNum 3
                    // claims the reward; currentNum 2, targetNum 3 with jumpType 1 sends event
                    // 4005, jumpType 2 sends 4002, and any other jumpType does nothing.
                    if (bean.getCompleteState() == 0) {
                            if(bean.getCurrentNum()>=bean.getTargetNum()){
                                //可领取
                                presenter.queryCompleteTask(bean.getTaskId(), bean.getRewardNum(), position);
                            }else{
                                if(bean.getJumpType()==1){
                                    EventBusUtil.sendEvent(new EventMessage<>(4005));
                                }else if(bean.getJumpType()==2){
                                    EventBusUtil.sendEvent(new EventMessage<>(4002));
                                }
                            }
                    }
                    break;
            }
        });
        rvMission.setAdapter(taskAdapter);
        // Paging is driven by refreshLayout, so the adapter's own load-more stays off.
        taskAdapter.setEnableLoadMore(false);
        //商城
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        gridLayoutManager.setAutoMeasureEnabled(false);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGoods.setLayoutManager(gridLayoutManager);
        rvGoods.setItemAnimator(new DefaultItemAnimator());
        rvGoods.setHasFixedSize(true);
        rvGoods.setNestedScrollingEnabled(false);

        goodsAdapter = new ShoppingGoodsAdapter(R.layout.item_shapping_goods, goodsRecordsBeans);
        goodsAdapter.setOnLoadMoreListener(this, rvGoods);
        goodsAdapter.setLoadMoreView(new CustomLoadMoreView());
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                GoodsRecordsBean bean = (GoodsRecordsBean) adapter.getData().get(i);
                // The price is checked against the stored balance, which defaults to 0. Example:
                // price 50 with balance 30 shows the shortage dialog; price 30 with balance 30
                // opens the detail screen.
                if (bean.getGoodsPrice() > ZbbSpUtil.getSaveIntData("lollipopNum", 0)) {
                    //弹出棒棒糖不足的弹窗
                    showBangbangDialog();
                } else {
                    //跳转到商品页面
                    Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                    intent.putExtra("goodsId", bean.getGoodsId());
                    startActivity(intent);
                }
            }
        });
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setEnableLoadMore(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(ShoppingEventMessage event) {
        // Resets the screen to its first state: top of the page, empty lists, then a fresh task
        // query and goods page 1.
        scroll.smoothScrollTo(0,0);
        PAGE = 1;
        taskInfoListBeans.clear();
        goodsRecordsBeans.clear();
        taskAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        presenter.queryTaskInfo();
        presenter.queryGoodsInfo(PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from the inflated view and returns the Unbinder
        // that onDestroyView must call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置棒棒糖数量
        tvNumberOfBangBang.setText(ZbbSpUtil.getSaveIntData("lollipopNum", 0) + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; view code must not run after this.
        unbinder.unbind();//解绑
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, not onDestroyView, so events can arrive while the view is
        // torn down.
        EventBus.getDefault().unregister(this);
    }

    //====================================刷新=========================================
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads goods only; the task list is left as it is.
                goodsRecordsBeans.clear();
                goodsAdapter.notifyDataSetChanged();
                IS_REFRESH = true;
                PAGE = 1;
                presenter.queryGoodsInfo(PAGE);
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page; getgoodsInfo appends the results and ends the load-more
                // animation.
                PAGE++;
                IS_REFRESH = false;
                presenter.queryGoodsInfo(PAGE);
            }
        });
    }

    /**
     * Left empty because adapter load-more is disabled; refreshLayout handles paging.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    //=================================任务信息===========================
    @Override
    public void gettaskInfo(List<TaskInfoListBean> data) {
        int sizeTaskOneCount = taskInfoListBeans.size() == 0 ? taskInfoListBeans.size() : 0;
        // Appends without clearing, so any reload must clear the list first, as onEventBusCome
        // does.
        taskInfoListBeans.addAll(data);
        taskAdapter.notifyDataSetChanged();
        // Uses the same claimable test as the click handler; showLinquDialog is called once per
        // claimable task and each call reuses the same dialog.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCompleteState() == 0) {
                if(data.get(i).getCurrentNum()>= data.get(i).getTargetNum()){
                    showLinquDialog();
                }
            }
        }
    }

    //=================================商城商品信息===========================

    @Override
    public void getgoodsInfo(List<GoodsRecordsBean> data) {
        // Size before appending is the start of the inserted range. Example: 20 goods held and a
        // page of 10 arrives gives notifyItemRangeInserted(20, 10).
        int sizeGoods = goodsRecordsBeans.size();
        goodsRecordsBeans.addAll(data);
        // Page 1 follows a clear, so the whole grid is redrawn.
        if (PAGE == 1) {
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsAdapter.notifyItemRangeInserted(sizeGoods, data.size());
        }
        // Ends whichever refresh animation started this request.
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();//刷新
        } else {
            refreshLayout.finishLoadMore();//上拉加载更多
        }
    }

    @Override
    public void setCompleteTask(int num, int index) {
        //领取成功
        ZbbSpUtil.saveIntData("lollipopNum", ZbbSpUtil.getSaveIntData("lollipopNum", 0) + num);
        tvNumberOfBangBang.setText(ZbbSpUtil.getSaveIntData("lollipopNum", 0) + "");
        // Marking it 1 makes later taps on this task do nothing, since the click handler only acts
        // on state 0.
        taskInfoListBeans.get(index).setCompleteState(1);
        taskAdapter.notifyItemChanged(index);
        //弹出领取成功弹窗
        showSuccessDialog(num);
    }

    /**
     * Shows the claimed amount and closes itself 3000 ms later if it is still open.
     */
    private void showSuccessDialog(int num) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dialog);
        }
        LayoutInflater from = LayoutInflater.from(getActivity());
        View inflate = from.inflate(R.layout.dialog_bangbang_success, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        TextView tv_bangbang_num = inflate.findViewById(R.id.tv_bangbang_num);
        tv_bangbang_num.setText("+" + num + "棒棒糖");
        // The back key does not close it, but a touch outside the dialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.show();
        //控制隐藏对话框
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The dialog may already be gone from an outside touch, so it is only dismissed
                // while showing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Prompts that a task reward can be claimed; both buttons only dismiss the dialog.
     */
    private void showLinquDialog() {
        if (lingquDialog == null) {
            lingquDialog = new Dialog(getActivity(), R.style.dialog);
        }
        LayoutInflater from = LayoutInflater.from(getActivity());
        View inflate = from.inflate(R.layout.dialog_bangbang_lingqu, null);
        Window window = lingquDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tv_dissmiss = inflate.findViewById(R.id.tv_dissmiss);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_dissmiss.setOnClickListener(v -> {
            lingquDialog.dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            lingquDialog.dismiss();
        });
        lingquDialog.setCancelable(false);
        lingquDialog.setCanceledOnTouchOutside(true);
        lingquDialog.setContentView(inflate);
        lingquDialog.show();
    }

    /**
     * Shown when a product costs more than the stored balance; confirming scrolls the page to the
     * top and then dismisses.
     */
    private void showBangbangDialog() {
        if (bangbangDialog == null) {
            bangbangDialog = new Dialog(getActivity(), R.style.dialog);
        }
        LayoutInflater from = LayoutInflater.from(getActivity());
        View inflate = from.inflate(R.layout.dialog_bangbang_buzu, null);
        Window window = bangbangDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        TextView tv_dissmiss = inflate.findViewById(R.id.tv_dissmiss);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_dissmiss.setOnClickListener(v -> {
            bangbangDialog.dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            scroll.smoothScrollTo(0,0);
            bangbangDialog.dismiss();
        });
        bangbangDialog.setCancelable(false);
        bangbangDialog.setCanceledOnTouchOutside(true);
        bangbangDialog.setContentView(inflate);
        bangbangDialog.show();
    }

    @OnClick
    public void onViewClicked() {
    }

    @OnClick({R.id.check_mingxi, R.id.shopping_rule, R.id.yaoqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_mingxi://查看明细
                Intent intent = new Intent(getActivity(), BangBangMingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.yaoqing://邀请好友
                Intent intent1 = new Intent(getActivity(), YaoQingActivity.class);
                startActivity(intent1);
                break;
            case R.id.shopping_rule://商城规则
                ZBBRouterJump.toWebH5(getContext(), "https://www.shop-app.example/h5/mall-rules.html");
                break;
        }
    }
}
