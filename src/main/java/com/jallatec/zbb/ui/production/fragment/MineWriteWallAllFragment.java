/*
 * Shows a paged two-column grid of ProductWallModel items loaded through WriteWallPresenter, with
 * pull-to-refresh, load-more, a tap that opens MineWriteWallDetailActivity and a like toggle.
 * getInstance puts type and packageId into the arguments. createPresenter wires the presenter to
 * this view, and initViews sets up the adapter and requests page 1. The presenter answers through
 * setWriteWallListData and setCoutUpSuccess. writeWallList backs the adapter, while PAGE and
 * IS_REFRESH record which kind of request is in flight so the list callback knows which spinner to
 * stop.
 */
package com.jallatec.zbb.ui.production.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.activity.MineWriteWallDetailActivity;
import com.jallatec.zbb.ui.production.presenter.WriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MineWriteWallAllFragment extends BaseLazyLoadMvpFragment<WriteWallPresenter> implements IWriteWallView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;
    @BindView(R.id.srl_write_wall)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * True for the first load and after a pull-to-refresh, false after a load-more;
     * setWriteWallListData reads it to pick which SmartRefreshLayout indicator to finish.
     */
    private boolean IS_REFRESH = true;
    /**
     * 1-based page number sent with every list request. Refresh resets it to 1 and load-more
     * increments it before asking, so a load-more after page 1 requests page 2.
     */
    private int PAGE = 1;
    private String packageId;
    /**
     * The adapter is built over this list, so adding to or clearing it and then notifying changes
     * the grid; click positions and like callbacks index into it.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();
    private ProductWallAdapter adapter;
    private WriteWallPresenter presenter;



    /**
     * 获取Fragment实例
     *
     * @return BaseMvpFragment
     */
    public static BaseMvpFragment getInstance(String type, String packageId) {
        // The arguments are read again on every request, so type and packageId stay fixed for the
        // fragment's life.
        BaseMvpFragment fragment = new MineWriteWallAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("packageId", packageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected WriteWallPresenter createPresenter() {
        presenter = new WriteWallPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Read before the first request; the refresh and load-more listeners reuse this field.
        packageId = getArguments().getString("packageId");
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        initRefresh();
        rvWriteWall.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        // Shown whenever writeWallList is empty, including right after a refresh clears it.
        adapter.setEmptyView(R.layout.layout_list_empty_mine_writting);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_product_wall_img:   // 详情页
                        // The adapter position equals the index in writeWallList because the
                        // adapter displays that list.
                        ProductWallModel itemImg_model = writeWallList.get(position);
                        Intent img_click = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                        // The opus id is made into a String by concatenation before it goes into
                        // the user_opus_id extra.
                        img_click.putExtra("user_opus_id", "" + itemImg_model.getOpusId());
                        startActivity(img_click);
                        break;
                    case R.id.iv_product_wall_thumb_number:    // 点赞
                        ProductWallModel itemThumbModel = writeWallList.get(position);
                        // Position travels through the presenter so setCoutUpSuccess updates the
                        // same item when the response arrives.
                        postThumb("" + itemThumbModel.getOpusId(), itemThumbModel.getUpNum(), position);
                        break;
                }
            }
        });
        rvWriteWall.setAdapter(adapter);
        // Requests page 1 for this packageId and type; the result arrives in setWriteWallListData.
        presenter.queryMineWriteWallData(PAGE,  packageId, getArguments().getString("type"));
    }

    /**
     * 点赞请求
     *
     * @param userOpusId
     * @param num
     * @param position
     */
    private void postThumb(String userOpusId, int num, int position) {
        // Only the id and position go to the presenter; whether the like was set or removed comes
        // back as isUp.
        presenter.queryCoutUp(userOpusId, position);
    }

    /**
     * 作品墙接口回调
     *
     * @param list
     * @param pageCount
     */
    @Override
    public void setWriteWallListData(List<ProductWallModel> list, int pageCount) {
        // Appends rather than replaces, so pages accumulate; a refresh empties the list before its
        // request so page 1 is not duplicated.
        writeWallList.addAll(list);
        adapter.notifyDataSetChanged();
        // Stops only the indicator matching the last request kind, as set by the listeners in
        // initRefresh.
        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 点赞请求回调
     *
     * @param isUp     : true为点赞成功，false为取消点赞
     * @param position: 当前点击点赞的条目index
     */
    @Override
    public void setCoutUpSuccess(Boolean isUp, int position) {
        // Adjusts the cached like count locally instead of reloading the page. The new count and
        // up flag are stored even when the redraw below is skipped. A cancel never takes the
        // count below 0.
        int upNumber = writeWallList.get(position).getUpNum();
        int upNumbers = 0;
        // Example: upNum 3 with isUp true stores 4 and up flag 1; with isUp false it stores 2 and
        // flag 0; upNum 0 with isUp false stores max(-1, 0) = 0.
        if (isUp) {
            upNumbers = upNumber + 1;
            ToastUtils.show("点赞成功");
            writeWallList.get(position).setUpNum(upNumbers);
            writeWallList.get(position).setUp(1);
        } else {
            upNumbers = Math.max(upNumber - 1, 0);
            ToastUtils.show("点赞取消");
            writeWallList.get(position).setUpNum(upNumbers);
            writeWallList.get(position).setUp(0);
        }
        // 点赞数不为负时才刷新条目
        if (upNumbers > -1) {
            // Redraws just this cell so the new count and like state show without rebinding the
            // whole grid.
            adapter.notifyItemChanged(position);
        }

    }

    /**
     * Both listeners read PAGE, adapter and packageId when a gesture fires, not when they are
     * registered.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps the page-1 response from being appended to old
                // items; the immediate notify empties the grid while loading.
                writeWallList.clear();
                adapter.notifyDataSetChanged();
                IS_REFRESH = true;
                PAGE = 1;
                presenter.queryMineWriteWallData(PAGE,packageId, getArguments().getString("type"));
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances first, so PAGE names the page now being fetched.
                PAGE++;
                IS_REFRESH = false;
                presenter.queryMineWriteWallData(PAGE,packageId,getArguments().getString("type"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Shared with MineWriteWallUpFragment; it must contain rv_write_wall and srl_write_wall,
        // since the view binding throws without them.
        return R.layout.fragment_write_wall;
    }

    @Override
    public void onLoadMoreRequested() {

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated; initViews uses
        // rvWriteWall and refreshLayout, so this bind must happen before it runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rvWriteWall and refreshLayout to null; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
