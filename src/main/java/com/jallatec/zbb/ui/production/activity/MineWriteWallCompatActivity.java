/*
 * Shows the user's own works in a two-column grid with pull-to-refresh and paged load-more. Each
 * request goes through WriteWallPresenter.queryMineWriteWallData with the current pageIndex and
 * the packageId from the intent, and each page comes back through setWriteWallListData. The page
 * counter, refresh layout and adapter fields come from the base list activity, and this class
 * drives them. Tapping an item child opens MineWriteWallDetailActivity for that work.
 */
package com.jallatec.zbb.ui.production.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.ProductWallAdapter;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.presenter.WriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallView;
import com.jallatec.zbb.utils.VideoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineWriteWallCompatActivity extends BaseMvpListCompatActivity<WriteWallPresenter> implements IWriteWallView {


    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_write_wall)
    RecyclerView rvWriteWall;

    private WriteWallPresenter presenter;

    /**
     * Accumulates every loaded page and is the list handed to the adapter when it is built.
     */
    private List<ProductWallModel> writeWallList = new ArrayList<>();
    /**
     * Read from the intent extra "packageId" and sent with every query; it is null when the extra
     * is absent.
     */
    private String packageId;

    @Override
    protected WriteWallPresenter createPresenter() {
        // Kept in this class's own field so the refresh and load-more handlers can issue queries.
        presenter = new WriteWallPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_write_wall;
    }


    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        packageId = intent.getStringExtra("packageId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //统计
        MobclickAgent.onEvent(this, "mypage_myworks");
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的作品");
        // Looked up by id and stored in the base-class field rather than bound, then wired so a
        // pull calls onRefreshList.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_write_wall);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ProductWallAdapter(R.layout.item_product_wall, writeWallList);
        rvWriteWall.setLayoutManager(new GridLayoutManager(this, 2));
        // Reaching the end of the grid calls onLoadMoreRequest.
        adapter.setOnLoadMoreListener(this, rvWriteWall);

        adapter.setEmptyView(R.layout.layout_list_empty_mine_writting);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. The opus id is turned into a string
                // because the detail screen is given it as the "user_opus_id" string extra.
                ProductWallModel productWallModel = (ProductWallModel) adapter.getData().get(position);
                Intent intent = new Intent(MineWriteWallCompatActivity.this, MineWriteWallDetailActivity.class);
                intent.putExtra("user_opus_id", productWallModel.getOpusId() + "");
                startActivity(intent);
            }
        });
        rvWriteWall.setAdapter(adapter);
        // The first page is requested with whatever pageIndex the base class starts with and an
        // empty third argument.
        presenter.queryMineWriteWallData(pageIndex, packageId, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    /**
     * Wraps the single URL in a one-element list for VideoUtils.scaleImage and passes pos through
     * unchanged.
     */
    private void previewPhoto(Activity mActivity, String url, final int pos) {
        ArrayList<String> imageUriList = new ArrayList<>();
        imageUriList.add(url);
       VideoUtils.scaleImage(mActivity, imageUriList,pos);

    }

    @Override
    public void setCoutUpSuccess(Boolean isStillUp, int id) {
    }

    @Override
    public void onRefreshList() {
        // Going back to page 0 makes the next setWriteWallListData call clear the old items before
        // adding the new ones.
        pageIndex = 0;
        presenter.queryMineWriteWallData(pageIndex, packageId, "");
    }

    @Override
    public void onLoadMoreRequest() {
        // Pages 0 and 1 are both treated as the first page. From 0, the first load-more asks for
        // page 2 (0→1→2), and later ones ask for 3, 4 and so on.
        if (pageIndex == 0) {
            pageIndex = 1;
        }
        pageIndex += 1;
        presenter.queryMineWriteWallData(pageIndex, packageId, "");
    }

    @Override
    public void setWriteWallListData(List<ProductWallModel> productWallModelList, int total) {
        // Only a page-0 response clears the list; every other page is appended.
        if(pageIndex == 0){
            writeWallList.clear();
        }
        writeWallList.addAll(productWallModelList);
        // Only the newly arrived page goes to setListData, while writeWallList keeps the full
        // accumulation.
        setListData(productWallModelList);
    }

    /**
     * Walks the new items in order and appends each to writeWallList until one shares an opus id
     * with any item already in the adapter, then returns false with the earlier items already
     * appended. For example, new [A, B] against old [B] appends A and returns false. It returns
     * true only when no id matches and all the new items were appended.
     */
    private boolean setIsSameData(List<ProductWallModel> datas) {
        int newDataSize = datas.size();
        List data = adapter.getData();
        int oldDataSize = data.size();
        for (int i = 0; i < newDataSize; i++) {
            for (int j = 0; j < oldDataSize; j++) {
                if (datas.get(i).getOpusId() == ((ProductWallModel) data.get(j)).getOpusId()) {
                    return false;
                }
            }
            writeWallList.add(datas.get(i));
        }
        return true;
    }


}
