/*
 * Shows a paged two-column grid of ProductWallModel items from WriteWallPresenter, with
 * pull-to-refresh, load-more, detail navigation and like toggling. getInstance stores type and
 * packageId as arguments. initViews registers the refresh listeners, builds the adapter over
 * writeWallList and requests page 1, and the presenter replies through setWriteWallListData and
 * setCoutUpSuccess. PAGE and IS_REFRESH are shared between the listeners and the list callback so
 * each response stops the right spinner. It uses its own empty-list layout.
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

public class MineWriteWallUpFragment extends BaseLazyLoadMvpFragment<WriteWallPresenter> implements IWriteWallView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;
    @BindView(R.id.srl_write_wall)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Chooses which indicator setWriteWallListData finishes: true after the first load or a
     * refresh, false after a load-more.
     */
    private boolean IS_REFRESH = true;
    /**
     * 1-based page sent with each request; reset to 1 on refresh, incremented before each
     * load-more.
     */
    private int PAGE = 1;
    private String packageId;
    /**
     * Adapter data source: refresh clears it, each response appends to it, and like callbacks
     * index into it by position.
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
        // type and packageId are read back from these arguments on every request.
        BaseMvpFragment fragment = new MineWriteWallUpFragment();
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
        // Registering the listeners before adapter and packageId are assigned works because they
        // read those fields only when a gesture fires.
        initRefresh();
        packageId = getArguments().getString("packageId");
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        rvWriteWall.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        // Shown while writeWallList is empty, such as during a refresh before the response
        // arrives.
        adapter.setEmptyView(R.layout.layout_list_empty_mine_up_writting);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_product_wall_img:   // 详情页
                        // The item comes from the adapter's data at the clicked position, the list
                        // the adapter was built with.
                        ProductWallModel itemImg_model = (ProductWallModel) adapter.getData().get(position);
                        Intent img_click = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                        // The opus id is concatenated into a String for the user_opus_id extra
                        // read by the detail screen.
                        img_click.putExtra("user_opus_id", "" + itemImg_model.getOpusId());
                        startActivity(img_click);
                        break;
                    case R.id.iv_product_wall_thumb_number:    // 点赞
                        ProductWallModel itemThumbModel = (ProductWallModel) adapter.getData().get(position);
                        // Position is passed on so the like callback can update this same item.
                        postThumb("" + itemThumbModel.getOpusId(), itemThumbModel.getUpNum(), position);
                        break;
                }
            }
        });
        rvWriteWall.setAdapter(adapter);
        // First request, for page 1; its result lands in setWriteWallListData.
        presenter.queryMineWriteWallData(PAGE,packageId, getArguments().getString("type"));
    }

    /**
     * 点赞请求
     *
     * @param userOpusId
     * @param num
     * @param position
     */
    private void postThumb(String userOpusId, int num, int position) {
        // The presenter reports back whether the like was set or removed, together with this
        // position.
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
        // Pages accumulate by appending; a refresh clears the list first, so page 1 is not added
        // twice.
        writeWallList.addAll(list);
        adapter.notifyDataSetChanged();
        // IS_REFRESH was set by whichever listener sent the request, so only that indicator is
        // finished.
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
        // Updates the like count in place rather than refetching. A cancel never takes the count
        // below 0.
        int upNumber = writeWallList.get(position).getUpNum();
        int upNumbers = 0;
        // Example: upNum 5 and isUp true store 6 with flag 1; isUp false stores 4 with flag 0;
        // upNum 0 and false stays 0.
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
            // Redraws only this cell so the changed count and like state appear.
            adapter.notifyItemChanged(position);
        }

    }
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying and notifying before the request leaves the grid blank while loading
                // and keeps page 1 from stacking onto old items.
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
                // Increment first so the request names the next page; after page 2 has loaded, a
                // pull-up asks for page 3.
                PAGE++;
                IS_REFRESH = false;
                presenter.queryMineWriteWallData(PAGE,packageId,getArguments().getString("type"));
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Same layout as MineWriteWallAllFragment; it needs both ids that the view binding looks
        // up.
        return R.layout.fragment_write_wall;
    }

    @Override
    public void onLoadMoreRequested() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvWriteWall and refreshLayout from the inflated view; initViews depends on both
        // being bound.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it twice throws IllegalStateException.
        unbinder.unbind();
    }
}
