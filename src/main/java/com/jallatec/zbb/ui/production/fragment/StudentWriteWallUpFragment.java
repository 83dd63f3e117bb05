/*
 * Shows a student's works in a two-column grid, loaded page by page from
 * StudentWriteWallPresenter, and lets the user open a work or like it. initViews reads the account
 * id, builds the adapter over writeWallList, sets up the refresh and load-more listeners, and asks
 * for page 1. Every query sends the current PAGE, the account id and the "type" argument. Pages
 * come back through getAccountOpus, which appends to the shared list. Like results come back
 * through setCoutUpSuccess, which changes that list in place. IS_REFRESH tells which spinner to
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
import com.jallatec.zbb.ui.main.adapter.StudentWriteWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.activity.MineWriteWallDetailActivity;
import com.jallatec.zbb.ui.production.model.AccountInfo;
import com.jallatec.zbb.ui.production.presenter.StudentWriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IStudentWallView;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写作品
 */
public class StudentWriteWallUpFragment extends BaseLazyLoadMvpFragment<StudentWriteWallPresenter> implements IStudentWallView, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set by the refresh and load-more listeners right before each request, and read in
     * getAccountOpus to choose between finishRefresh and finishLoadMore. Its initial true makes
     * the first result from initViews end as a refresh.
     */
    private boolean IS_REFRESH = true;
    //当前页
    private int PAGE = 1;
    /**
     * The adapter wraps this very list, so changes here appear in the grid once the adapter is
     * notified. Positions reported by the presenter are indexes into it.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();

    /**
     * Set in createPresenter; initViews and both refresh listeners send their queries through it.
     */
    StudentWriteWallPresenter presenter;

    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;
    @BindView(R.id.srl_write_wall)
    SmartRefreshLayout refreshLayout;

    private StudentWriteWallAdapter adapter;
    private String accountId;

    /**
     * Stores type and accountId in the arguments bundle, where initViews and every later query
     * look them up. For example, getInstance("2", "7") makes every query send accountId "7" and
     * type "2".
     */
    public static BaseMvpFragment getInstance(String type, String accountId) {
        BaseMvpFragment fragment = new StudentWriteWallUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("accountId", accountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_wall;
    }

    /**
     * Binds rvWriteWall and refreshLayout to the root view from the base class; both stay null
     * until this binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The base teardown runs first, and then the Unbinder from bind clears the two bound view
     * fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 构建p层实例
     */
    @Override
    protected StudentWriteWallPresenter createPresenter() {
        presenter = new StudentWriteWallPresenter(this);
        return presenter;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Only the account id is cached; type is read from the arguments again for each query.
        accountId = getArguments().getString("accountId");
        adapter = new StudentWriteWallAdapter(R.layout.item_student_write_wall, writeWallList);
        initRefresh();
        // A span count of 2 lays items out two per row.
        rvWriteWall.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        // Shown when writeWallList is empty, for example right after a refresh clears it or when a
        // query returns nothing.
        adapter.setEmptyView(R.layout.layout_list_empty_mine_writting);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Only clicks on the image or the like count are handled; other child ids fall through the
        // switch.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_product_wall_img:
                        // The adapter's data is writeWallList, so position indexes that same list.
                        ProductWallModel writeWallData = (ProductWallModel) adapter.getData().get(position);

                        Intent intent = new Intent(getActivity(), MineWriteWallDetailActivity.class);
                        // The opus id becomes a string by joining it with "" and is passed to the
                        // detail screen as user_opus_id.
                        intent.putExtra("user_opus_id", writeWallData.getOpusId() + "");
                        startActivity(intent);
                        break;

                    case R.id.iv_product_wall_thumb_number:
                        ProductWallModel writeWallData1 = (ProductWallModel) adapter.getData().get(position);
                        int upNum = writeWallData1.getUpNum();

                        // The position travels to the presenter and returns in setCoutUpSuccess,
                        // where it picks the row to redraw.
                        postThumb(writeWallData1.getOpusId() + "", upNum, position);
                        break;
                }
            }
        });
        rvWriteWall.setAdapter(adapter);
        presenter.queryWriteWallData(PAGE, accountId, getArguments().getString("type"));
    }

    /**
     * Sends the like request for this opus; the presenter reports back through setCoutUpSuccess
     * with the same position.
     */
    private void postThumb(String opusId, int upNum, int position) {
        presenter.queryCoutUp(opusId,position);
    }


    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void getAccountInfo(AccountInfo productData) {

    }

    /**
     * Appends the page instead of replacing the list, since a refresh clears the list before
     * requesting page 1. It then ends whichever animation IS_REFRESH indicates. Example: 10 items
     * from a refresh plus 10 from one load-more leave 20 in the grid.
     */
    @Override
    public void getAccountOpus(List<ProductWallModel> data, int err) {
        writeWallList.addAll(data);
        adapter.notifyDataSetChanged();

        if (IS_REFRESH) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Edits the count and like flag of the item at the click-time position, then redraws that
     * single row. Example: upNum 3 with b true gives 4 and flag 1; upNum 1 with b false gives 0
     * and flag 0.
     */
    @Override
    public void setCoutUpSuccess(Boolean b, int position) {
        int upNum = writeWallList.get(position).getUpNum();
        // True means the like was added, so the count goes up by 1 and the flag is set to 1. False
        // means it was removed, so the count goes down by 1 (never below 0) and the flag is set
        // to 0.
        if (b) {
            upNum++;
            ToastUtils.show("点赞成功");
            writeWallList.get(position).setUpNum(upNum);
            writeWallList.get(position).setUp(1);
        } else {
            upNum = Math.max(upNum - 1, 0);
            ToastUtils.show("点赞取消");
            writeWallList.get(position).setUpNum(upNum);
            writeWallList.get(position).setUp(0);
        }

        // The count never goes below 0, so the row is always redrawn.
        if (upNum > -1) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Both gestures call the same presenter query; they differ only in clearing the list and in
     * the page they request.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The grid is emptied before the request, so page 1 is not appended after the old
                // rows.
                writeWallList.clear();
                adapter.notifyDataSetChanged();
                IS_REFRESH = true;
                PAGE = 1;
                presenter.queryWriteWallData(PAGE, accountId, getArguments().getString("type"));
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request, for example from 2 to 3 on the second
                // load-more; a refresh resets it to 1.
                PAGE = PAGE + 1;
                IS_REFRESH = false;
                presenter.queryWriteWallData(PAGE, accountId, getArguments().getString("type"));

            }
        });
    }


}
