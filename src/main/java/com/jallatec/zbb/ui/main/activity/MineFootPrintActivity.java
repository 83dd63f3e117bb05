/*
 * Shows the user's study history as a paged list with pull-to-refresh and load-more. initView
 * wires the adapter to footPrintList and requests the first page, and refresh and load-more change
 * pageIndex and query again. queryDataResult merges each returned page into footPrintList,
 * replacing the list on page 0 and appending otherwise, and hands the page to setListData.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.MineFootPrintListAdapter;
import com.jallatec.zbb.ui.main.model.MineFootPrintModel;
import com.jallatec.zbb.ui.main.presenter.MineFootPrintPresenter;
import com.jallatec.zbb.ui.main.view.IMineFootPrintView;

import java.util.ArrayList;
import java.util.List;

public class MineFootPrintActivity extends BaseMvpListCompatActivity<MineFootPrintPresenter>
        implements IMineFootPrintView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_foot_print)
    RecyclerView rvMineFootPrint;

    /**
     * Backing list shared with the adapter; queryDataResult changes it in place.
     */
    private List<MineFootPrintModel.StudyHistoryListBean.RecordsBean> footPrintList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的足迹");
        ztbTitle.setBackgroudColor(Color.WHITE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_foot_print);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new MineFootPrintListAdapter(R.layout.item_mine_foot_print, footPrintList);
        adapter.setOnLoadMoreListener(this, rvMineFootPrint);
        adapter.setEmptyView(getEmptyView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        rvMineFootPrint.setLayoutManager(new LinearLayoutManager(this));
        rvMineFootPrint.setAdapter(adapter);

        // presenter is not declared in this class; it is the inherited field that createPresenter
        // assigns.
        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    protected MineFootPrintPresenter createPresenter() {
        presenter = new MineFootPrintPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_foot_print;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        pageIndex++;
        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    public void queryDataResult(MineFootPrintModel model) {
        try {
            // A null model or a null history object throws here, before the list is touched, and
            // the catch prints the exception and leaves the list as it was.
            List<MineFootPrintModel.StudyHistoryListBean.RecordsBean> records = model.getStudyHistoryList().getRecords();
            // Page 0 replaces the list: with 10 rows shown, a refresh returning 8 leaves 8, while
            // page 1 returning 8 would leave 18.
            if (pageIndex == 0) {
                footPrintList.clear();
            }
            footPrintList.addAll(records);
            // setListData receives only the new page, not the accumulated list.
            setListData(records);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
