/*
 * Lists the user's collected words in a paged two-column grid with pull-to-refresh and load-more,
 * which rely on the pageIndex, swipeRefreshLayout and adapter fields of BaseMvpListCompatActivity.
 * Tapping an item's status icon asks the presenter to remove that collection, and 500 ms after
 * removeCollect is called the list reloads from page 0. Tapping the item body opens the word
 * screen directly for type 1; for type 2 it first queries the writing video and opens the video
 * screen when wordStandard receives it.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbFontCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbFontVideoActivity;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.main.adapter.MineCollectListAdapter;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.presenter.MineCollectPresenter;
import com.jallatec.zbb.ui.main.view.IMineCollectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseMvpListCompatActivity<MineCollectPresenter> implements IMineCollectView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_collect)
    RecyclerView rvMineCollect;
    /**
     * Backs the adapter, so click positions index straight into it; cleared when page 0 arrives
     * and appended for later pages.
     */
    private List<MineCollectModel.MyCollectionBean.RecordsBean> mineCollectList = new ArrayList<>();
    /**
     * Carries the collection id from a type-2 click to wordStandard across the video query; a
     * later click overwrites it.
     */
    private String mCollectId;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    public void initView(Bundle bundle) {

        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的收藏");
        ztbTitle.setBackgroudColor(Color.WHITE);
        // A base-class field, looked up by id because it has no @BindView here.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_collect);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new MineCollectListAdapter(R.layout.item_mine_collect, mineCollectList);
        adapter.setOnLoadMoreListener(this, rvMineCollect);
        adapter.setEmptyView(getEmptyView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the switch so both click targets share them.
                final int type = mineCollectList.get(position).getWordType();
                String wordUnicode = mineCollectList.get(position).getWordUnicode();
                String collectionWordId = mineCollectList.get(position).getCollectionWordId();

                switch (view.getId()) {
                    case R.id.iv_collect_word_status:
                        int wordId = mineCollectList.get(position).getWordId();
                        String wordName = mineCollectList.get(position).getWordName();
                        presenter.queryRemoveCollect(wordId, wordName, type);
                        break;
                    case R.id.rl_item_collect:
                        if (type == 1) {
                            Intent intent = new Intent(MineCollectActivity.this, ZbbFontCompatActivity.class);
                            String substring = wordUnicode;
                            // Drops one leading backslash, e.g. "\abc" is sent as "abc".
                            if (wordUnicode.startsWith("\\")) {
                                substring = wordUnicode.substring(1, wordUnicode.length());

                            }

                            intent.putExtra("word_unicode", substring);
                            intent.putExtra("word_collection_Id", collectionWordId);
                            startActivity(intent);
                        } else if (type == 2) {
                            // Stored because wordStandard receives only the video model, not the
                            // id.
                            mCollectId = collectionWordId;
                            presenter.queryWordWriteVideo(wordUnicode);

                        }
                        break;
                }

            }
        });
        rvMineCollect.setLayoutManager(new GridLayoutManager(this,2));
        rvMineCollect.setAdapter(adapter);
        // The first page requested uses the base class's current pageIndex.
        presenter.queryMineCollectList(pageIndex);

    }

    @Override
    protected MineCollectPresenter createPresenter() {
        presenter = new MineCollectPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        // Restarting at page 0 makes mineCollectData replace the list instead of appending.
        pageIndex = 0;
        presenter.queryMineCollectList(pageIndex);

    }

    @Override
    public void onLoadMoreRequest() {
        // Incremented before the request, so after pages 0 and 1 have loaded the next call asks
        // for page 2.
        pageIndex++;
        presenter.queryMineCollectList(pageIndex);


    }

    @Override
    public void mineCollectData(MineCollectModel.MyCollectionBean collectionBean) {
        try {
            List<MineCollectModel.MyCollectionBean.RecordsBean> records = collectionBean.getRecords();
            // Page 0 replaces the list and later pages append; the same records also go to the
            // base class through setListData.
            if (pageIndex == 0) {
                mineCollectList.clear();

            }
            mineCollectList.addAll(records);
            setListData(records);
        } catch (Exception e) {
            // Any exception, such as a null bean, is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void removeCollect() {
        // Waits 500 ms, then reloads from page 0 so the list shows the collection state after the
        // removal.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndex = 0;
                presenter.queryMineCollectList(pageIndex);


            }
        }, 500);


    }

    /**
     * 获取视频的返回数据
     */
    @Override
    public void wordStandard(WordRulerModel data) {
        // A null model is ignored and no screen opens.
        if (data != null) {
            Bundle bundle = new Bundle();
            // The model travels as a Serializable inside a nested Bundle, so the receiver must
            // read "bundle_string" first and then "bundle_video".
            bundle.putSerializable("bundle_video", data);
            Intent intent = new Intent(MineCollectActivity.this, ZbbFontVideoActivity.class);
            intent.putExtra("word_collection_Id", mCollectId);
            intent.putExtra("bundle_string", bundle);
            startActivity(intent);
        }


    }


}
