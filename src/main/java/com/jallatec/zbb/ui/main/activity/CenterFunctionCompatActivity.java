/*
 * Shows a paged list of rating-history records inside a scrollable panel, with one button that
 * opens ZbbRatingWordActivity and another that closes this screen. `initView` wires
 * pull-to-refresh, the single-column list with its load-more footer and the click and scroll
 * handlers, then asks the presenter for the page held in the inherited `pageIndex`. Refresh resets
 * `pageIndex` to 0 and load-more increments it before querying. Results return through
 * `ratingResult` to the base-class `setListListData`. As the panel scrolls, its progress resizes
 * the top icon of `tvFunctionLian`.
 */
package com.jallatec.zbb.ui.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.ui.camera.activity.ZbbRatingWordActivity;
import com.jallatec.zbb.ui.main.adapter.RatingHistoryAdapter;
import com.jallatec.zbb.ui.main.customview.ScrollLayout;
import com.jallatec.zbb.ui.main.customview.ScrollRecyclerView;
import com.jallatec.zbb.ui.main.model.RatingHistroyModel;
import com.jallatec.zbb.ui.main.presenter.RatingHistoryPresenter;
import com.jallatec.zbb.ui.main.view.IRatingHistoryView;
import com.jallatec.zbb.utils.ScreenUtils;
import com.jallatec.zbb.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CenterFunctionCompatActivity extends BaseMvpListCompatActivity<RatingHistoryPresenter> implements IRatingHistoryView {
    @BindView(R.id.tv_rating_word)
    TextView tvRatingWord;
    @BindView(R.id.tv_function_lian)
    TextView tvFunctionLian;
    @BindView(R.id.scroll_list)
    ScrollRecyclerView scrollList;
    @BindView(R.id.scroll_layout)
    ScrollLayout scrollLayout;
    @BindView(R.id.iv_close_function)
    ImageView ivCloseFunction;


    private RatingHistoryPresenter presenter;
    /**
     * Each list item is itself a list of WordRecordListBean, and the adapter is built over this
     * same list object.
     */
    private List<List<RatingHistroyModel.WordRecordListBean>> ratingList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        // `swipeRefreshLayout`, `adapter` and `pageIndex` are not declared here, so they come from
        // BaseMvpListCompatActivity; this activity is the refresh listener, which leads to
        // `onRefreshList`.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_rating_history);
        swipeRefreshLayout.setOnRefreshListener(this);
        initRecyclerViewData();
        initClick();
        // The first query uses whatever `pageIndex` already holds; later pages are requested only
        // from `onLoadMoreRequest`.
        presenter.queryRatingHistory(pageIndex);
    }

    private void initRecyclerViewData() {
        // A grid with a span count of 1 lays the items out in a single column.
        scrollList.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new RatingHistoryAdapter(R.layout.item_rating_history, ratingList);
        // Load-more is tied to `scrollList`, with this activity as the listener that advances
        // `pageIndex` in `onLoadMoreRequest`.
        adapter.setOnLoadMoreListener(this, scrollList);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        scrollList.setAdapter(adapter);
    }

    private void initClick() {
        tvRatingWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CenterFunctionCompatActivity.this, ZbbRatingWordActivity.class));
            }
        });
        scrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollChange(int page) {

            }

            @Override
            public void onScrollProgress(int progress) {
                // A fresh drawable is fetched on every progress callback and given explicit
                // bounds, because `setCompoundDrawables` draws a drawable at its bounds.
                Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_funtion_lian);
                // The threshold is 90 dp converted to pixels. Below it the icon stays at 90 dp
                // square. At or above it the side is `60 + progress/30` dp; for example, progress
                // 3000 gives 60 + 100 = 160 dp.
                if (progress < ScreenUtils.dpToPxInt(CenterFunctionCompatActivity.this, 90)) {
                    leftDrawable.setBounds(0, 0,
                            ScreenUtils.dpToPxInt(CenterFunctionCompatActivity.this, 90),
                            ScreenUtils.dpToPxInt(CenterFunctionCompatActivity.this, 90));
                } else {
                    Log.e("tag", "progress " + progress + "  60" + progress / (float) 30);
                    leftDrawable.setBounds(0, 0,
                            ScreenUtils.dpToPxInt(CenterFunctionCompatActivity.this, 60 + progress / (float) 30),
                            ScreenUtils.dpToPxInt(CenterFunctionCompatActivity.this, 60 + progress / (float) 30));
                }
                //四个参数依次为左、上、右、下图片
                tvFunctionLian.setCompoundDrawables(null, leftDrawable, null, null);
            }
        });
        ivCloseFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_center_function;
    }

    @Override
    protected RatingHistoryPresenter createPresenter() {
        presenter = new RatingHistoryPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        // Refreshing restarts from page 0 so the list reloads from the beginning.
        pageIndex = 0;
        presenter.queryRatingHistory(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // The page number is advanced before the query, so each load-more request asks for the
        // page after the last one requested.
        pageIndex = pageIndex + 1;
        presenter.queryRatingHistory(pageIndex);
    }

    @Override
    public void ratingResult(RatingHistroyModel ratingHistroyModel) {
        // Only the record list of the response is passed on; the base-class helper decides how it
        // joins the current list.
        setListListData(ratingHistroyModel.getWordRecordList());
    }

}
