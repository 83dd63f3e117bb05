/*
 * Runs a home screen with a banner area, a rolling text strip and three switchable feeds, acting
 * as the view for SquarePresenter. initViews wires every list, tab and scroll listener and then
 * fires the first round of presenter requests. The presenter answers through the ISquareView
 * callbacks, which fill the backing lists, notify the adapters and end the refresh or load-more
 * state. choose_type is the shared selector: tab clicks set it, and the refresh, load-more and
 * like-event handlers branch on it to choose a list, a page counter and an adapter. Like results
 * return through setCoutUpSuccess, or through an EventBus message for a row opened in the detail
 * screen.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.appupdate.utils.LogUtil;
import com.jallatec.zbb.base.fragment.BaseMvpFragment;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.eventbus.EventBusUtil;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.eventbus.UPEventBusMessage;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.ui.BuyGoods.activity.YaoQingActivity;
import com.jallatec.zbb.ui.fontlibrary.activity.SearchFontCompatActivity2;
import com.jallatec.zbb.ui.main.activity.BillBoardActivity;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.adapter.WallPageAdapter2;
import com.jallatec.zbb.ui.main.adapter.WeekRankAdapter;
import com.jallatec.zbb.ui.main.adapter.WeekRankAdapter2;
import com.jallatec.zbb.ui.main.adapter.WeeklyRankingMultipleItem2;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.model.RecordsBean;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.UserDymaInfoModel;
import com.jallatec.zbb.ui.main.model.WeekRankModel;
import com.jallatec.zbb.ui.main.presenter.SquarePresenter;
import com.jallatec.zbb.ui.main.view.ISquareView;
import com.jallatec.zbb.ui.production.activity.MineWriteWallCompatActivity2;
import com.jallatec.zbb.ui.production.activity.MineWriteWallDetailActivity;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.urlrouter.business.ZBBRouterJump;
import com.jallatec.zbb.utils.ArrayUtils;
import com.jallatec.zbb.utils.FastClickUtil;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.utils.glide.GlideUtils;
import com.jallatec.zbb.widget.AutoScrollVerticalView;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Owns four RecyclerViews inside one NestedScrollView, each with its own backing list and adapter.
 * Paging runs through the SmartRefreshLayout, not through the adapters' own load-more, which is
 * switched off in initViews.
 */
public class SquareFragment extends BaseMvpFragment<SquarePresenter> implements ISquareView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Same instance that createPresenter returns; every request in this class goes through it.
     */
    private SquarePresenter presenter;
    @BindView(R.id.zmt_mine_title)
    ZbbMineTitle zmtMineTitle;
    @BindView(R.id.tv_main_top_search_words)
    LinearLayout tvMainTopSearchWords;
    @BindView(R.id.tv_main_top_bangdan)
    TextView tvMainTopBangdan;
    @BindView(R.id.tv_main_top_shangke)
    LinearLayout tvMainTopShangke;
    @BindView(R.id.work_wall)
    TextView workWall;
    @BindView(R.id.weekly_ranking)
    TextView weeklyRanking;
    @BindView(R.id.latest_works)
    TextView latestWorks;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    MaterialHeader header;
    @BindView(R.id.rv_main_work_wall)
    NoScrollRecycleView rvMainWorkWall;
    @BindView(R.id.rv_main_product_wall)
    NoScrollRecycleView rvMainProductWall;
    @BindView(R.id.rv_main_weekly_ranking)
    NoScrollRecycleView rvMainWeeklyRanking;
    @BindView(R.id.rv_main_weekly_ranking2)
    NoScrollRecycleView rvMainWeeklyRanking2;
    @BindView(R.id.rl_work_wall)
    RelativeLayout rlWorkWall;
    @BindView(R.id.first_head_img)
    ImageView firstHeadImg;
    @BindView(R.id.first_name)
    TextView firstName;
    @BindView(R.id.first_up_number)
    TextView firstUpNumber;
    @BindView(R.id.second_head_img)
    ImageView secondHeadImg;
    @BindView(R.id.second_name)
    TextView secondName;
    @BindView(R.id.second_up_number)
    TextView secondUpNumber;
    @BindView(R.id.third_head_img)
    ImageView thirdHeadImg;
    @BindView(R.id.third_name)
    TextView thirdName;
    @BindView(R.id.third_up_number)
    TextView thirdUpNumber;
    @BindView(R.id.first_head_img2)
    ImageView firstHeadImg2;
    @BindView(R.id.first_name2)
    TextView firstName2;
    @BindView(R.id.first_up_number2)
    TextView firstUpNumber2;
    @BindView(R.id.second_head_img2)
    ImageView secondHeadImg2;
    @BindView(R.id.second_name2)
    TextView secondName2;
    @BindView(R.id.second_up_number2)
    TextView secondUpNumber2;
    @BindView(R.id.third_head_img2)
    ImageView thirdHeadImg2;
    @BindView(R.id.third_name2)
    TextView thirdName2;
    @BindView(R.id.third_up_number2)
    TextView thirdUpNumber2;
    @BindView(R.id.rlproduct_wall)
    RelativeLayout rlproductWall;
    @BindView(R.id.rl_weekly_ranking)
    RelativeLayout rlWeeklyRanking;
    @BindView(R.id.ll_scroll_tv)
    LinearLayout llScrollTv;
    @BindView(R.id.keep_learning)
    TextView keepLearning;
    @BindView(R.id.tv_keep_daka)
    TextView tvKeepDaka;
    @BindView(R.id.rl_weekly_ranking_more)
    RelativeLayout rlWeeklyRankingMore;
    @BindView(R.id.rl_weekly_ranking_more2)
    RelativeLayout rlWeeklyRankingMore2;
    @BindView(R.id.scroll_text)
    AutoScrollVerticalView scrollText;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder1;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.br_mian_banner)
    MZBannerView brMianBanner;
    @BindView(R.id.view_touch)
    LinearLayout viewTouch;
    @BindView(R.id.iv_yaoqing)
    ImageView ivYaoqing;
    @BindView(R.id.ll_yaoqing)
    LinearLayout llYaoqing;
    @BindView(R.id.work_wall_top)
    TextView workWallTop;
    @BindView(R.id.weekly_ranking_top)
    TextView weeklyRankingTop;
    @BindView(R.id.latest_works_top)
    TextView latestWorksTop;
    @BindView(R.id.ll_wall_top)
    LinearLayout llWallTop;
    @BindView(R.id.tv_main_top_write)
    LinearLayout tvMainTopWrite;
    /**
     * Selected feed: 1 is latest works (product wall), 2 is the two ranking boards, 3 is the work
     * wall, which is also the default. Refresh, load-more and onEventBusCome pick their list and
     * page counter from this value.
     */
    private int choose_type = 3;
    /**
     * Reused buffers for getLocationInWindow in the scroll listener: index 1 receives the
     * on-screen y of viewTouch here and of llWallTop in location2.
     */
    int[] location = new int[2];
    int[] location2 = new int[2];
    /**
     * Backing list of the latest-works grid; it is filled by getPlaygroundData and cleared before
     * each page-1 request.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();
    /**
     * Popularity board rows from the fourth entry on; the first three go into fixed views instead.
     */
    private List<PopularityModel.ListBean> weekRankList = new ArrayList<>();
    /**
     * Self-discipline board rows from the fourth entry on, filled the same way as weekRankList.
     */
    private List<SelfDisciplineModel.ListBean> weekRankList2 = new ArrayList<>();
    /**
     * Work-wall rows wrapped with an item type; only the first row of page one gets type 1.
     */
    private List<WeeklyRankingMultipleItem2> wallPageList2 = new ArrayList<>();//作品墙 所有数据
    private ProductWallAdapter adapter;
    private WeekRankAdapter adapter2;
    private WallPageAdapter2 adapter3;
    private WeekRankAdapter2 adapter4;
    /**
     * True for the first load and for pull-to-refresh, false after a load-more; each data callback
     * reads it to decide between finishRefresh and finishLoadMore.
     */
    private boolean IS_REFRESH = true;
    /**
     * PAGE counts pages of the latest-works feed and PAGE2 pages of the work wall; both restart at
     * 1 on refresh and grow by one on each load-more.
     */
    private int PAGE = 1, PAGE2 = 1;
    /**
     * Scroll offset from which the pinned tab bar llWallTop is shown; recomputed in the scroll
     * listener.
     */
    private int viewMove = 0;

    @Override
    protected SquarePresenter createPresenter() {
        // Kept in the field as well so listeners and callbacks can reach it without going through
        // the base class.
        presenter = new SquarePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square2;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroyView; the registration lets onEventBusCome receive
        // like changes.
        EventBus.getDefault().register(this);
        zmtMineTitle.setTitleName("字棒棒");
        // Fully transparent at start; the scroll listener makes it white once the page has
        // scrolled far enough.
        zmtMineTitle.setBackgroundColor(Color.parseColor("#00000000"));
        initRefresh();
        Glide.with(this).asGif().load("https://assets.example/write.gif").into(ivYaoqing);
        // Drives the header and the pinned tab row from the scroll position of the outer
        // NestedScrollView.
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtil.e("scrollY==", scrollY);
                // Window positions shift as the content scrolls, so both views are measured again
                // on every change.
                viewTouch.getLocationInWindow(location);
                llWallTop.getLocationInWindow(location2);
                LogUtil.e("viewTouch==", location[1]);

                // viewMove is only updated while scrollY is still above the inline tabs' window y.
                // Example: viewTouch at y 800, llWallTop at y 100 and scrollY 200 give viewMove
                // 800 + 200 - 100 = 900.
                if (scrollY < location[1]) {
                    viewMove = location[1] + scrollY - location2[1];
                }

                // Below a scrollY of 159 the title is hidden and transparent and the pinned tab
                // row is left unchanged; at 159 or more the title turns white and the tab row
                // follows viewMove.
                if (scrollY < 159) {
                    zmtMineTitle.setVisibility(View.INVISIBLE);
                    zmtMineTitle.setBackgroundColor(Color.parseColor("#00000000"));
                } else {
                    zmtMineTitle.setVisibility(View.VISIBLE);
                    zmtMineTitle.setBackgroundColor(Color.parseColor("#ffffff"));
                    // While the page has not yet scrolled to viewMove the inline tabs are still on
                    // screen, so the pinned copy stays hidden; past it the pinned copy appears
                    // with a white background.
                    if (scrollY<viewMove){
                        llWallTop.setVisibility(View.INVISIBLE);
                        llWallTop.setBackgroundColor(Color.parseColor("#00000000"));
                    }else {
                        llWallTop.setVisibility(View.VISIBLE);
                        llWallTop.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
            }
        });
        //作品墙 列表
        GridLayoutManager workWallGridLayoutManager = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        workWallGridLayoutManager.setSmoothScrollbarEnabled(false);
        workWallGridLayoutManager.setAutoMeasureEnabled(false);
        workWallGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMainWorkWall.setLayoutManager(workWallGridLayoutManager);
        rvMainWorkWall.setItemAnimator(new DefaultItemAnimator());
        rvMainWorkWall.setHasFixedSize(true);
        rvMainWorkWall.setNestedScrollingEnabled(false);
        // Load-more is registered here but disabled further down, so paging of this list comes
        // from the refresh layout's onLoadMore.
        adapter3 = new WallPageAdapter2(wallPageList2);
        adapter3.setOnLoadMoreListener(this, rvMainWorkWall);
        adapter3.setLoadMoreView(new CustomLoadMoreView());
        // Tap handler for work-wall rows: a quick repeat tap or a signed-out user ends it before
        // any action.
        adapter3.setOnItemChildClickListener((adapter, view, position) -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            if (!checkIsLogin()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_like://点赞
                    // Rows are WeeklyRankingMultipleItem2 wrappers, so the record is read from
                    // getData(); the final true marks the like as coming from the work wall.
                    WeeklyRankingMultipleItem2 item1 = (WeeklyRankingMultipleItem2) adapter.getData().get(position);
                    postThumb(item1.getData().getOpusId() + "", item1.getData().getUpNum(), position, true);
                    break;
                case R.id.item_first2://进入作品详情
                    // Keeps the opened row's index so onEventBusCome can later change that row's
                    // like count while choose_type is not 1.
                    postion3 = position;
                    WeeklyRankingMultipleItem2 itemTwo = (WeeklyRankingMultipleItem2) adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                    intent.putExtra("user_opus_id", itemTwo.getData().getOpusId() + "");
                    startActivity(intent);
                    break;
                case R.id.item_first://进入作品详情
                    // Same detail launch as item_first2, from the other card view of a row.
                    postion3 = position;
                    WeeklyRankingMultipleItem2 itemOne = (WeeklyRankingMultipleItem2) adapter.getData().get(position);
                    Intent intent2 = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                    intent2.putExtra("user_opus_id", itemOne.getData().getOpusId() + "");
                    startActivity(intent2);
                    break;
            }
        });
        rvMainWorkWall.setAdapter(adapter3);

//产品墙列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setSmoothScrollbarEnabled(false);
        gridLayoutManager.setAutoMeasureEnabled(false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMainProductWall.setLayoutManager(gridLayoutManager);
        rvMainProductWall.setItemAnimator(new DefaultItemAnimator());
        rvMainProductWall.setHasFixedSize(true);
        rvMainProductWall.setNestedScrollingEnabled(false);
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        adapter.setOnLoadMoreListener(this, rvMainProductWall);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Same guards as the work wall: fast-tap filter, then login check, before either action.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (!checkIsLogin()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_product_wall_img://进入作品详情
                        // Keeps the opened row's index for onEventBusCome while choose_type is 1.
                        postion1 = position;
                        ProductWallModel model2 = (ProductWallModel) adapter.getData().get(position);
                        Intent intent = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                        intent.putExtra("user_opus_id", model2.getOpusId() + "");
                        startActivity(intent);
                        break;
                    case R.id.iv_product_wall_thumb_number://点赞
                        ProductWallModel model = (ProductWallModel) adapter.getData().get(position);
                        // false marks the like as coming from latest works, so setCoutUpSuccess
                        // updates writeWallList and adapter.
                        postThumb(model.getOpusId() + "", model.getUpNum(), position, false);
                        break;
                }
            }
        });
        rvMainProductWall.setAdapter(adapter);


        //周排行列表
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rvMainWeeklyRanking.setLayoutManager(gridLayoutManager2);
        rvMainWeeklyRanking.setItemAnimator(new DefaultItemAnimator());
        // Popularity board list; its rows start collapsed and rlWeeklyRankingMore opens them.
        adapter2 = new WeekRankAdapter(R.layout.item_popularity2, weekRankList);
        adapter2.setOnLoadMoreListener(this, rvMainWeeklyRanking);
        // Child clicks on this board do nothing.
        adapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvMainWeeklyRanking.setAdapter(adapter2);


        //排行2
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        rvMainWeeklyRanking2.setLayoutManager(gridLayoutManager3);
        rvMainWeeklyRanking2.setItemAnimator(new DefaultItemAnimator());
        // Self-discipline board list, reusing the same row layout as the popularity board.
        adapter4 = new WeekRankAdapter2(R.layout.item_popularity2, weekRankList2);
        adapter4.setOnLoadMoreListener(this, rvMainWeeklyRanking2);
        adapter4.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvMainWeeklyRanking2.setAdapter(adapter4);

        // Adapter-level paging is off for all four lists; new pages are requested only from the
        // SmartRefreshLayout load-more listener.
        adapter3.setEnableLoadMore(false);
        adapter.setEnableLoadMore(false);
        adapter2.setEnableLoadMore(false);
        adapter4.setEnableLoadMore(false);


        // Work-wall tab. Does nothing when already selected; otherwise highlights both copies of
        // this tab, resets the other two pairs, reloads the rolling text list and shows only the
        // work wall section.
        workWall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 3) {
                    choose_type = 3;
                    workWall.setBackgroundResource(R.mipmap.square_choose);
                    workWall.setTextColor(Color.parseColor("#ffffff"));
                    workWall.setTextSize(18);
                    workWallTop.setBackgroundResource(R.mipmap.square_choose);
                    workWallTop.setTextColor(Color.parseColor("#ffffff"));
                    workWallTop.setTextSize(18);

                    weeklyRanking.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRanking.setTextColor(Color.parseColor("#444444"));
                    weeklyRanking.setTextSize(13);
                    weeklyRankingTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRankingTop.setTextColor(Color.parseColor("#444444"));
                    weeklyRankingTop.setTextSize(13);

                    latestWorks.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorks.setTextColor(Color.parseColor("#444444"));
                    latestWorks.setTextSize(13);
                    latestWorksTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorksTop.setTextColor(Color.parseColor("#444444"));
                    latestWorksTop.setTextSize(13);

                    // Reloads the data for the rolling text strip, which is shown again on this
                    // tab.
                    presenter.queryWallList();
                    llScrollTv.setVisibility(View.VISIBLE);
                    rlWorkWall.setVisibility(View.VISIBLE);
                    rlproductWall.setVisibility(View.GONE);
                    rlWeeklyRanking.setVisibility(View.GONE);
                }

            }
        });
        // Pinned copy of the work-wall tab; it runs the same steps so the inline and pinned rows
        // stay in the same state.
        workWallTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 3) {
                    choose_type = 3;
                    workWall.setBackgroundResource(R.mipmap.square_choose);
                    workWall.setTextColor(Color.parseColor("#ffffff"));
                    workWall.setTextSize(18);
                    workWallTop.setBackgroundResource(R.mipmap.square_choose);
                    workWallTop.setTextColor(Color.parseColor("#ffffff"));
                    workWallTop.setTextSize(18);

                    weeklyRanking.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRanking.setTextColor(Color.parseColor("#444444"));
                    weeklyRanking.setTextSize(13);
                    weeklyRankingTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRankingTop.setTextColor(Color.parseColor("#444444"));
                    weeklyRankingTop.setTextSize(13);

                    latestWorks.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorks.setTextColor(Color.parseColor("#444444"));
                    latestWorks.setTextSize(13);
                    latestWorksTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorksTop.setTextColor(Color.parseColor("#444444"));
                    latestWorksTop.setTextSize(13);

                    presenter.queryWallList();
                    llScrollTv.setVisibility(View.VISIBLE);
                    rlWorkWall.setVisibility(View.VISIBLE);
                    rlproductWall.setVisibility(View.GONE);
                    rlWeeklyRanking.setVisibility(View.GONE);
                }

            }
        });
        // Pinned latest-works tab. Selects choose_type 1, styles the three tab pairs, requests the
        // user dynamic info for the rolling text and shows only the product wall section.
        latestWorksTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 1) {
                    choose_type = 1;
                    latestWorks.setBackgroundResource(R.mipmap.square_choose);
                    latestWorks.setTextColor(Color.parseColor("#ffffff"));
                    latestWorks.setTextSize(18);
                    latestWorksTop.setBackgroundResource(R.mipmap.square_choose);
                    latestWorksTop.setTextColor(Color.parseColor("#ffffff"));
                    latestWorksTop.setTextSize(18);

                    weeklyRanking.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRanking.setTextColor(Color.parseColor("#444444"));
                    weeklyRanking.setTextSize(13);
                    weeklyRankingTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRankingTop.setTextColor(Color.parseColor("#444444"));
                    weeklyRankingTop.setTextSize(13);

                    workWallTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWallTop.setTextColor(Color.parseColor("#444444"));
                    workWallTop.setTextSize(13);
                    workWall.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWall.setTextColor(Color.parseColor("#444444"));
                    workWall.setTextSize(13);
                    // Reloads the rolling text data when switching to latest works; the grid
                    // content itself is not requested again here.
                    presenter.quareUserDymaInfo();

                    llScrollTv.setVisibility(View.VISIBLE);
                    rlproductWall.setVisibility(View.VISIBLE);
                    rlWeeklyRanking.setVisibility(View.GONE);
                    rlWorkWall.setVisibility(View.GONE);
                }
            }
        });
        // Inline copy of the latest-works tab with the same steps as the pinned one.
        latestWorks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 1) {
                    choose_type = 1;
                    latestWorks.setBackgroundResource(R.mipmap.square_choose);
                    latestWorks.setTextColor(Color.parseColor("#ffffff"));
                    latestWorks.setTextSize(18);
                    latestWorksTop.setBackgroundResource(R.mipmap.square_choose);
                    latestWorksTop.setTextColor(Color.parseColor("#ffffff"));
                    latestWorksTop.setTextSize(18);

                    weeklyRanking.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRanking.setTextColor(Color.parseColor("#444444"));
                    weeklyRanking.setTextSize(13);
                    weeklyRankingTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    weeklyRankingTop.setTextColor(Color.parseColor("#444444"));
                    weeklyRankingTop.setTextSize(13);

                    workWallTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWallTop.setTextColor(Color.parseColor("#444444"));
                    workWallTop.setTextSize(13);
                    workWall.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWall.setTextColor(Color.parseColor("#444444"));
                    workWall.setTextSize(13);
                    presenter.quareUserDymaInfo();

                    llScrollTv.setVisibility(View.VISIBLE);
                    rlproductWall.setVisibility(View.VISIBLE);
                    rlWeeklyRanking.setVisibility(View.GONE);
                    rlWorkWall.setVisibility(View.GONE);
                }
            }
        });

        // Weekly ranking tab. Hides the rolling text strip and shows the two ranking boards; no
        // request is made, so the boards keep the data loaded at start.
        weeklyRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 2) {
                    choose_type = 2;
                    latestWorks.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorks.setTextColor(Color.parseColor("#444444"));
                    latestWorks.setTextSize(13);
                    latestWorksTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorksTop.setTextColor(Color.parseColor("#444444"));
                    latestWorksTop.setTextSize(13);

                    weeklyRanking.setBackgroundResource(R.mipmap.square_choose);
                    weeklyRanking.setTextColor(Color.parseColor("#ffffff"));
                    weeklyRanking.setTextSize(18);
                    weeklyRankingTop.setBackgroundResource(R.mipmap.square_choose);
                    weeklyRankingTop.setTextColor(Color.parseColor("#ffffff"));
                    weeklyRankingTop.setTextSize(18);

                    workWallTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWallTop.setTextColor(Color.parseColor("#444444"));
                    workWallTop.setTextSize(13);
                    workWall.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWall.setTextColor(Color.parseColor("#444444"));
                    workWall.setTextSize(13);

                    llScrollTv.setVisibility(View.GONE);
                    rlproductWall.setVisibility(View.GONE);
                    rlWeeklyRanking.setVisibility(View.VISIBLE);
                    rlWorkWall.setVisibility(View.GONE);
                }
            }
        });
        // Pinned copy of the weekly ranking tab with the same steps.
        weeklyRankingTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choose_type != 2) {
                    choose_type = 2;
                    latestWorks.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorks.setTextColor(Color.parseColor("#444444"));
                    latestWorks.setTextSize(13);
                    latestWorksTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    latestWorksTop.setTextColor(Color.parseColor("#444444"));
                    latestWorksTop.setTextSize(13);

                    weeklyRanking.setBackgroundResource(R.mipmap.square_choose);
                    weeklyRanking.setTextColor(Color.parseColor("#ffffff"));
                    weeklyRanking.setTextSize(18);
                    weeklyRankingTop.setBackgroundResource(R.mipmap.square_choose);
                    weeklyRankingTop.setTextColor(Color.parseColor("#ffffff"));
                    weeklyRankingTop.setTextSize(18);

                    workWallTop.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWallTop.setTextColor(Color.parseColor("#444444"));
                    workWallTop.setTextSize(13);
                    workWall.setBackgroundResource(R.drawable.bg_white_radius_11);
                    workWall.setTextColor(Color.parseColor("#444444"));
                    workWall.setTextSize(13);

                    llScrollTv.setVisibility(View.GONE);
                    rlproductWall.setVisibility(View.GONE);
                    rlWeeklyRanking.setVisibility(View.VISIBLE);
                    rlWorkWall.setVisibility(View.GONE);
                }
            }
        });

        // Passes a scrolling flag to the product wall adapter for each scroll state: true while
        // dragging or idle, false while settling.
        rvMainProductWall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter.setScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter.setScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapter.setScrolling(false);
                        break;
                }
            }
        });
        // Same scroll-state mapping for the work wall adapter.
        rvMainWorkWall.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        adapter3.setScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        adapter3.setScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        adapter3.setScrolling(false);
                        break;
                }
            }
        });
        // Expands the popularity board: the button hides itself and the adapter redraws in open
        // mode. setPopularityData closes the board and shows the button again.
        rlWeeklyRankingMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlWeeklyRankingMore.setVisibility(View.GONE);
                adapter2.setOpen(true);
                adapter2.notifyDataSetChanged();
            }
        });
        // Same expand action for the self-discipline board.
        rlWeeklyRankingMore2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlWeeklyRankingMore2.setVisibility(View.GONE);
                adapter4.setOpen(true);
                adapter4.notifyDataSetChanged();
            }
        });

        // Banner visibility is only set here when the saved zbb_main_first value is not zero. A
        // saved hold_state of exactly "true" hides the banner; any other value or no value shows
        // it.
        if (ZbbSpUtil.getSaveIntData("zbb_main_first", 0) != 0) {
            if (ZbbSpUtil.getSaveStringData("hold_state") != null) {
                if (ZbbSpUtil.getSaveStringData("hold_state").equals("true")) {
                    ivBanner.setVisibility(View.GONE);
                } else {
                    ivBanner.setVisibility(View.VISIBLE);
                }
            } else {
                ivBanner.setVisibility(View.VISIBLE);
            }
        }

        // First load: both page counters restart at 1 and the lists are emptied before the page-1
        // requests, so getPlaygroundData and getWallList append onto empty lists. IS_REFRESH is
        // still true, so these answers end with finishRefresh.
        PAGE = 1;
        PAGE2 = 1;
        writeWallList.clear();
        presenter.queryPlayGround(PAGE);

        wallPageList2.clear();
        presenter.queryWallPage(PAGE2);
        presenter.queryWallList();

        // Adverts and both ranking boards are requested only here and on refresh for the adverts;
        // the ranking lists are cleared first because their callbacks only append.
        presenter.quareAdvertListData();
        weekRankList.clear();
        presenter.quarePopularity();
        weekRankList2.clear();
        presenter.quareSelfDiscipline();
    }

    /**
     * Wires pull-to-refresh and load-more to the selected feed. Only the latest-works and
     * work-wall feeds page; for the ranking tab both gestures end at once.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Adverts are reloaded on every pull, whatever feed is selected.
                presenter.quareAdvertListData();
                if (choose_type == 1) {
                    // Clearing and notifying before the request empties the grid while page 1
                    // loads; getPlaygroundData then appends onto an empty list and redraws fully
                    // because PAGE is 1.
                    writeWallList.clear();
                    adapter.notifyDataSetChanged();
                    IS_REFRESH = true;
                    PAGE = 1;
                    presenter.queryPlayGround(PAGE);
                } else if (choose_type == 3) {
                    wallPageList2.clear();
                    adapter3.notifyDataSetChanged();
                    IS_REFRESH = true;
                    PAGE2 = 1;
                    presenter.queryWallPage(PAGE2);
                } else {
                    // Ranking tab: nothing is reloaded, so the spinner is stopped at once.
                    refreshLayout.finishRefresh();
                }
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
                if (choose_type == 1) {
                    // The counter is raised before the request. Example: after two loaded pages
                    // PAGE is 2, a pull-up asks for page 3, and the answer is inserted after the
                    // existing rows.
                    PAGE++;
                    IS_REFRESH = false;
                    presenter.queryPlayGround(PAGE);
                } else if (choose_type == 3) {
                    PAGE2++;
                    IS_REFRESH = false;
                    presenter.queryWallPage(PAGE2);
                } else {
                    // Ranking tab has no paging, so the load-more state ends straight away.
                    refreshLayout1.finishLoadMore();
                }
            }
        });
    }

    /**
     * Full cover URLs of the banner pages, rebuilt on each advert answer; BannerViewHolder reads
     * its image from here by position.
     */
    private List<String> imgsUrl = new ArrayList<>();
    private List<SquareAdvertDataModel.AdvertListBean> advertListBeanList = new ArrayList<>();
    /**
     * Row indices last opened for detail, on the latest-works grid and the work wall; -1 until a
     * row has been opened.
     */
    private int postion1 = -1;
    private int postion3 = -1;

    /**
     * Fills the two advert areas: the first entry of the package list drives the single ivBanner
     * image and its click, and the advert list drives the paging banner.
     */
    @Override
    public void setAdvertListData(SquareAdvertDataModel bean) {
        List<SquareAdvertDataModel.AdvertListBean> list = bean.getAdvertList();
        List<SquareAdvertDataModel.AdvertListBean> updata = bean.getPackageList();
        imgsUrl.clear();
        advertListBeanList.clear();
        // Keeps a copy of the adverts in a field; the click handlers below read the local lists
        // captured from this answer.
        advertListBeanList.addAll(list);

        if (updata != null && updata.size() != 0) {
            // Only the first package entry is used; its cover path is joined to the upload base
            // URL.
            GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + updata.get(0).getAdvertCoverSourceUrl(), ivBanner);
        }
        if (list.size() != 0) {
        }
        // Replaced on each answer, so a click follows the most recent package entry. Type 1 opens
        // a mini-program with the saved source appended as a query parameter, type 2 opens an
        // in-app web page, type 3 hands the URL to an external VIEW intent, and other types do
        // nothing.
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                if (updata != null && updata.size() != 0) {
                    int type = updata.get(0).getAdvertType();
                    switch (type) {
                        case 1://小程序
                            ShareUtil.toWeChatProgrem(getActivity(), updata.get(0).getAdvertUrl() + "?source=" + ZbbSpUtil.getSaveStringData("source"));
                            break;
                        case 2://h5
                            ZBBRouterJump.toWebH5(getContext(), updata.get(0).getAdvertUrl());
                            break;
                        case 3://外部浏览器
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(updata.get(0).getAdvertUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        // Same type dispatch for a page of the paging banner, indexed by the clicked page. Any
        // exception, for example a bad index or no activity for the URL, is printed and the click
        // is dropped.
        brMianBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                try {
                    int type = list.get(i).getAdvertType();
                    switch (type) {
                        case 1://小程序
                            ShareUtil.toWeChatProgrem(getActivity(), list.get(i).getAdvertUrl() + "?source=" + ZbbSpUtil.getSaveStringData("source"));
                            break;
                        case 2://h5
                            ZBBRouterJump.toWebH5(getContext(), list.get(i).getAdvertUrl());
                            break;
                        case 3://外部浏览器
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(list.get(i).getAdvertUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // One image URL per advert, in list order, so page i shows advert i.
        for (int i = 0; i < list.size(); i++) {
            imgsUrl.add(UrlContents.BASE_Upload_QiNiu_URL + list.get(i).getAdvertCoverSourceUrl());

        }
        // Looping is turned off for zero or one image and on from two images up.
        if (imgsUrl.size() <= 1) {
            brMianBanner.setCanLoop(false);
        } else {
            brMianBanner.setCanLoop(true);
        }
        brMianBanner.setPages(imgsUrl, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Pages advance every 5000 on the banner's timer; the two drawables are the indicator
        // states.
        brMianBanner.setDelayedTime(5000);
        brMianBanner.setIndicatorRes(R.drawable.banner_60fff_radius, R.drawable.baner_fff_radius);
        brMianBanner.start();
    }

    /**
     * Feeds the rolling text strip; getAdvertWallList does the same with its own answer.
     */
    @Override
    public void setUserDymaInfoData(List<UserDymaInfoModel.ListBean> list) {
        showInvestList(list);
    }

    @Override
    public void getWeekRankData(List<WeekRankModel.ListBean> list) {
    }

    /**
     * Appends a page of latest works. loadCount is the size before appending, so for page 2 or
     * later only the new range is inserted. Example: 20 rows present and 10 arriving give
     * notifyItemRangeInserted(20, 10). On page 1 the list was cleared beforehand and the whole
     * grid is redrawn.
     */
    @Override
    public void getPlaygroundData(List<ProductWallModel> list) {
        int loadCount = 0;
        if (writeWallList.size() != 0) {
            loadCount = writeWallList.size();
        }
        writeWallList.addAll(list);
        if (PAGE == 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(loadCount, list.size());
        }
        // Ends whichever gesture started the request, as recorded in IS_REFRESH.
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Hands the entries to the rolling text view; a list that ArrayUtils.listIsNull reports as
     * null or empty leaves the current text as it is, and nothing happens before the view is
     * bound.
     */
    public void showInvestList(List<UserDymaInfoModel.ListBean> data){
        if (ArrayUtils.listIsNull(data)){
            return;
        }
        if (scrollText!=null){
            scrollText.setTextList( data,true);

        }
    }
    /**
     * Starts the strip's auto-scroll; called from onResume and paired with recordsStop in onPause.
     */
    public void recordsStart() {

        if (scrollText!=null){
            //开始自动翻滚
            scrollText.startAutoScroll();
        }
    }

    /**
     * Stops the auto-scroll so it does not run while the fragment is paused.
     */
    public void recordsStop() {
        if (scrollText!=null){
            //停止翻滚
            scrollText.stopAutoScroll();
        }

    }

    /**点赞*/
    private boolean thumbOnWall;

    /**
     * Stores which list the tapped row belongs to, then asks the presenter to toggle the like;
     * setCoutUpSuccess reads the stored flag, so it follows the most recent tap.
     */
    private void postThumb(String user_opus_id, int num, int position, boolean onWall) {
        thumbOnWall = onWall;
        presenter.queryCoutUp(user_opus_id,position);
    }

    /**
     * Result of queryCoutUp for the row at position. The new count is the old count in the tapped
     * list plus or minus one, for example 5 becoming 6 with up set to 1. It is written
     * into writeWallList for a like tapped in latest works and into wallPageList2 for one on the
     * work wall. That list's adapter redraws the row only when the count is not negative.
     */
    @Override
    public void setCoutUpSuccess(Boolean isUp, int position) {
        // Reads the current count from the list chosen by thumbOnWall before changing it.
        int b = thumbOnWall ? wallPageList2.get(position).getData().getUpNum() : writeWallList.get(position).getUpNum();
        if (isUp){
            b = b + 1;
            // Toast for a like that was added; the else branch shows the cancel toast.
            ToastUtils.show("点赞成功");
            if (!thumbOnWall) {
                writeWallList.get(position).setUpNum(b);
                writeWallList.get(position).setUp(1);
            } else {
                wallPageList2.get(position).getData().setUpNum(b);
                wallPageList2.get(position).getData().setUp(1);
            }
        }else {
            b = b - 1;
            ToastUtils.show("点赞取消");
            if (!thumbOnWall) {
                writeWallList.get(position).setUpNum(b);
                writeWallList.get(position).setUp(0);
            } else {
                wallPageList2.get(position).getData().setUpNum(b);
                wallPageList2.get(position).getData().setUp(0);
            }
        }
        if (b>-1){
            if (!thumbOnWall) {
                adapter.notifyItemChanged(position);
            } else {
                adapter3.notifyItemChanged(position);
            }
        }
    }

    /**
     * Second source of rolling text entries, sent to the same strip as setUserDymaInfoData.
     */
    @Override
    public void getAdvertWallList(List<UserDymaInfoModel.ListBean> list) {
        showInvestList(list);
    }

    /**
     * Appends a page of work-wall records. On page 1 the first record is wrapped as item type 1
     * and the rest as type 2, so five records give types 1, 2, 2, 2, 2; later pages wrap every
     * record as type 2 and insert only the new range after loadCount.
     */
    @Override
    public void getWallList(List<RecordsBean> list) {
        int loadCount = 0;
        if (wallPageList2.size() != 0) {
            loadCount = wallPageList2.size();
        }
        if (PAGE2 == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    wallPageList2.add(new WeeklyRankingMultipleItem2(1, list.get(i)));
                } else {
                    wallPageList2.add(new WeeklyRankingMultipleItem2(2, list.get(i)));
                }
            }
            adapter3.notifyDataSetChanged();
        } else {
            for (int i = 0; i < list.size(); i++) {
                wallPageList2.add(new WeeklyRankingMultipleItem2(2, list.get(i)));
            }
            adapter3.notifyItemRangeInserted(loadCount, list.size());
        }
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Fills the self-discipline board. With at least three entries the first three go into the
     * fixed top slots with their day counts; with fewer the slots keep their old content.
     */
    @Override
    public void setSelfDisciplineData(List<SelfDisciplineModel.ListBean> data) {
        if (data.size() >= 3) {//前三
            firstName2.setText(data.get(0).getAccountName());
            firstUpNumber2.setText("打卡  " + data.get(0).getTotalNum() + "天");
            // An empty account image falls back to the other image URL for the avatar; the same
            // rule holds for every top-three slot on both boards.
            if (TextUtils.isEmpty(data.get(0).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg2.getContext(), data.get(0).getWxImg(), firstHeadImg2);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg2.getContext(), data.get(0).getAccountImg(), firstHeadImg2);
            }

            secondName2.setText(data.get(1).getAccountName());
            secondUpNumber2.setText("打卡  " + data.get(1).getTotalNum() + "天");
            if (TextUtils.isEmpty(data.get(1).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg2.getContext(), data.get(1).getWxImg(), secondHeadImg2);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg2.getContext(), data.get(1).getAccountImg(), secondHeadImg2);
            }

            thirdName2.setText(data.get(2).getAccountName());
            thirdUpNumber2.setText("打卡  " + data.get(2).getTotalNum() + "天");
            if (TextUtils.isEmpty(data.get(2).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg2.getContext(), data.get(2).getWxImg(), thirdHeadImg2);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg2.getContext(), data.get(2).getAccountImg(), thirdHeadImg2);
            }
        }
        // Entries from index 3 on are appended to the board list; entries 0 to 2 are not, because
        // they are shown in the fixed slots.
        for (int i = 0; i < data.size(); i++) {
            if (i > 2) {
                weekRankList2.add(data.get(i));
            }
        }
        // Each new answer collapses the board and shows its expand button again.
        adapter4.setOpen(false);
        rlWeeklyRankingMore2.setVisibility(View.VISIBLE);
        adapter4.notifyDataSetChanged();
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Fills the popularity board the same way, showing like totals in the top three slots and
     * appending the rest to weekRankList.
     */
    @Override
    public void setPopularityData(List<PopularityModel.ListBean> data) {
        if (data.size() >= 3) {//前三
            firstName.setText(data.get(0).getAccountName());
            firstUpNumber.setText("获赞  " + data.get(0).getUpTotalNum() + "次");
            if (TextUtils.isEmpty(data.get(0).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg.getContext(), data.get(0).getWxImg(), firstHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(firstHeadImg.getContext(), data.get(0).getAccountImg(), firstHeadImg);
            }

            secondName.setText(data.get(1).getAccountName());
            secondUpNumber.setText("获赞  " + data.get(1).getUpTotalNum() + "次");
            if (TextUtils.isEmpty(data.get(1).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg.getContext(), data.get(1).getWxImg(), secondHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(secondHeadImg.getContext(), data.get(1).getAccountImg(), secondHeadImg);
            }

            thirdName.setText(data.get(2).getAccountName());
            thirdUpNumber.setText("获赞  " + data.get(2).getUpTotalNum() + "次");
            if (TextUtils.isEmpty(data.get(2).getAccountImg())) {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg.getContext(), data.get(2).getWxImg(), thirdHeadImg);
            } else {
                GlideImageUtil.getInstance().showCircleImageView(thirdHeadImg.getContext(), data.get(2).getAccountImg(), thirdHeadImg);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            if (i > 2) {
                weekRankList.add(data.get(i));
            }
        }
        adapter2.setOpen(false);
        rlWeeklyRankingMore.setVisibility(View.VISIBLE);
        adapter2.notifyDataSetChanged();
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Refreshes the check-in text from the saved total, showing 0 days when signed out or when
     * nothing is saved. Example: a saved total of 12 shows the count 12.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SystemUIUtils.isLogin()) {
            if (ZbbSpUtil.getSaveIntData("zbb_total_number", 0) == 0) {
                keepLearning.setText("收听点评");
                tvKeepDaka.setText("累计打卡0天");
            } else {
                keepLearning.setText("收听点评");
                tvKeepDaka.setText("累计打卡" + ZbbSpUtil.getSaveIntData("zbb_total_number", 0) + "天");
            }
        } else {
            keepLearning.setText("收听点评");
            tvKeepDaka.setText("累计打卡0天");
        }
        // Restarts the rolling text stopped in onPause.
        recordsStart();
        // Unlike initViews, no saved hold_state here leaves the banner visibility as it was.
        if (ZbbSpUtil.getSaveStringData("hold_state") != null) {
            if (ZbbSpUtil.getSaveStringData("hold_state").equals("true")) {
                ivBanner.setVisibility(View.GONE);
            } else {
                ivBanner.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Stops the rolling text while the fragment is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        recordsStop();
    }

    /**
     * Binds the annotated views to the view returned by the base class and keeps the binder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Top shortcuts. Search and billboard open with no checks; check-in and class entries need a
     * login, and class also drops fast repeat taps; invite needs a login; write only posts event
     * code 4002 through EventBusUtil.
     */
    @OnClick({R.id.tv_main_top_search_words, R.id.tv_main_top_bangdan, R.id.keep_learning, R.id.ll_yaoqing, R.id.tv_main_top_shangke, R.id.tv_main_top_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_main_top_search_words:
                Intent intent1 = new Intent(getContext(), SearchFontCompatActivity2.class);
                startActivity(intent1);
                break;
            case R.id.tv_main_top_bangdan:
                Intent intent2 = new Intent(getActivity(), BillBoardActivity.class);
                startActivity(intent2);
                break;
            case R.id.keep_learning:
                if (!checkIsLogin()) {
                    return;
                }
                Intent intent = new Intent(getContext(), MineWriteWallCompatActivity2.class);
                // Both the check-in and class entries open the same screen with an empty
                // packageId.
                intent.putExtra("packageId", "");
                startActivity(intent);
                break;
            case R.id.tv_main_top_shangke:
                if (!checkIsLogin()) {
                    return;
                }
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                Intent intent3 = new Intent(getContext(), MineWriteWallCompatActivity2.class);
                intent3.putExtra("packageId", "");
                startActivity(intent3);
                break;
            case R.id.ll_yaoqing:
                if (!checkIsLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), YaoQingActivity.class));
                break;
            case R.id.tv_main_top_write:
                EventBusUtil.sendEvent(new EventMessage<>(4002));
                break;

        }
    }

    /**
     * Applies a like change reported by an UPEventBusMessage to the row last opened for detail, on
     * the main thread. choose_type 1 updates writeWallList at postion1, any other value updates
     * wallPageList2 at postion3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(UPEventBusMessage eventMessage) {
        if (eventMessage != null) {
            boolean up_up = eventMessage.isIsup();
            int b1=0,b3=0;
            if (choose_type==1){
                b1 = writeWallList.get(postion1).getUpNum();
                // Example: a count of 4 with isup true becomes 5 and the row is marked liked; with
                // isup false it becomes 3 and is marked not liked.
                if (up_up) {
                    b1 = b1 + 1;
                    writeWallList.get(postion1).setUpNum(b1);
                    writeWallList.get(postion1).setUp(1);
                } else {
                    b1 = b1 - 1;
                    writeWallList.get(postion1).setUpNum(b1);
                    writeWallList.get(postion1).setUp(0);
                }
                // The new count is stored either way, but the row is only redrawn when the count
                // is 0 or more; the work-wall branch below follows the same rule.
                if (b1>-1){
                    adapter.notifyItemChanged(postion1);
                }
            }else {
                b3 = wallPageList2.get(postion3).getData().getUpNum();
                if (up_up) {
                    b3 = b3 + 1;
                    wallPageList2.get(postion3).getData().setUpNum(b3);
                    wallPageList2.get(postion3).getData().setUp(1);
                } else {
                    b3 = b3 - 1;
                    wallPageList2.get(postion3).getData().setUpNum(b3);
                    wallPageList2.get(postion3).getData().setUp(0);
                }
                if (b3>-1){
                    adapter3.notifyItemChanged(postion3);
                }
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Undoes the EventBus registration from initViews and the view binding from onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder1.unbind();
    }

    /**
     * Page holder for the paging banner: createView inflates one image page and onBind loads a
     * rounded image into it.
     */
    public class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            // One holder keeps the image view from its own createView and loads into it in onBind.
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Takes the URL from imgsUrl at the page position instead of the data argument; the two
         * match because setPages receives that same list.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            GlideUtils.loadLiveCornersPic(imgsUrl.get(position), mImageView, 4, R.mipmap.img_loading_rantangle, R.mipmap.img_loading_rantangle);
        }
    }

}
