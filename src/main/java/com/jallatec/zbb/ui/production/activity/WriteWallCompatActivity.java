/*
 * Shows uploaded works in a two-column grid with pull-to-refresh and load-more paging. Tapping an
 * item's child view previews its image. The title-bar action opens the upload screen with flag 2,
 * but only after the login check passes. The shared `pageIndex` ties the paging calls to
 * `setWriteWallListData`: a result for page 0 replaces the list, and any other page appends to it.
 */
package com.jallatec.zbb.ui.production.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.presenter.WriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallView;
import com.jallatec.zbb.utils.VideoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的功能描述：作品墙
 */
public class WriteWallCompatActivity extends BaseMvpListCompatActivity<WriteWallPresenter> implements IWriteWallView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;

    private WriteWallPresenter presenter;
    /**
     * Backing list shared with the adapter. The child-click handler indexes into it by position,
     * so it must stay in step with the adapter's data.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("作品墙");
        ztbTitle.setTitleRightText("我要上墙");
        ztbTitle.setTitleRightTextColor(Color.parseColor("#F0B537"));
        ztbTitle.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload screen opens only when checkIsLogin returns true.
                if (checkIsLogin()) {
                    toUploadWriteWall();
                }
            }
        });

        // Fills the base-class fields swipeRefreshLayout and adapter, which the refresh and
        // load-more callbacks rely on.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_write_wall);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        rvWriteWall.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnLoadMoreListener(this, rvWriteWall);
        adapter.setEmptyView(R.layout.layout_list_empty);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each entry's opusUrl holds the image key, which is joined to the upload base
                // URL for the preview.
                previewPhoto(WriteWallCompatActivity.this
                        , UrlContents.BASE_Upload_QiNiu_URL + writeWallList.get(position).getOpusUrl(), 0);
            }
        });
        rvWriteWall.setAdapter(adapter);
        // The first load requests the current pageIndex before any refresh or scroll has happened.
        presenter.queryWriteWallData(pageIndex);
    }

    /**
     * Wraps the single path in a list; itemPosition is the index within that list, so callers here
     * pass 0.
     */
    private void previewPhoto(Activity activity, String path, int itemPosition) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        VideoUtils.scaleImage(activity, list, itemPosition);
    }

    /**
     * 跳转到“我要上墙”的作品上传页
     */
    private void toUploadWriteWall() {
        Intent intent = new Intent(WriteWallCompatActivity.this, UploadWriteCompatActivity.class);
        // Only the flag is sent, so the upload screen reads null for the course id and name.
        intent.putExtra(UploadWriteCompatActivity.STRING_INTENT_FLAG, 2);
        startActivity(intent);
    }

    @Override
    protected WriteWallPresenter createPresenter() {
        presenter = new WriteWallPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_write_wall;
    }

    @Override
    public void onRefreshList() {
        // Resetting to 0 makes setWriteWallListData clear the old items before adding the new
        // ones.
        pageIndex = 0;
        presenter.queryWriteWallData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // The page number is incremented before the request. For example, after pages 0 and 1 have
        // loaded, the next request is for page 2.
        pageIndex++;
        presenter.queryWriteWallData(pageIndex);
    }

    @Override
    public void setWriteWallListData(List<ProductWallModel> list, int totalCount) {
        // Only page 0 clears the list. setListData receives just the newly fetched page rather
        // than the accumulated list.
        if (pageIndex == 0) {
            writeWallList.clear();
        }
        writeWallList.addAll(list);
        setListData(list);
    }

    @Override
    public void setCoutUpSuccess(Boolean success, int flag) {

    }
}
