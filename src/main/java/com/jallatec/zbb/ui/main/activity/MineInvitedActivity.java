/*
 * Lists the people the user has invited, with their total count shown above a paged,
 * pull-to-refresh RecyclerView. initView wires the adapter to footPrintList and requests the page
 * in pageIndex. Refresh resets to page 0 and load-more moves one page ahead, and both query the
 * presenter again. getShareData writes the total, then replaces or extends the list with the
 * returned records.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.MineInvitedListAdapter;
import com.jallatec.zbb.ui.main.model.GetSharePeopleModel;
import com.jallatec.zbb.ui.main.presenter.MineInvitedPresenter;
import com.jallatec.zbb.ui.main.view.IMineInvitedView;

import java.util.ArrayList;
import java.util.List;

public class MineInvitedActivity extends BaseMvpListCompatActivity<MineInvitedPresenter>
        implements IMineInvitedView {


    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_invited)
    RecyclerView rvMineInvited;
    @BindView(R.id.tv_invited_count)
    TextView tvInvitedCount;

    /**
     * Backing list for MineInvitedListAdapter; getShareData clears and refills it in place.
     */
    private List<GetSharePeopleModel.GetSharePeopleBean.RecordsBean> footPrintList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的邀请");
        ztbTitle.setBackgroudColor(Color.WHITE);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_invited);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new MineInvitedListAdapter(R.layout.item_mine_invited, footPrintList);
        adapter.setOnLoadMoreListener(this, rvMineInvited);
        adapter.setLoadMoreView(new CustomLoadMoreView());

        rvMineInvited.setLayoutManager(new LinearLayoutManager(this));
        rvMineInvited.setAdapter(adapter);

        // The first request is for whatever page pageIndex holds at start.
        presenter.querySharePeople(pageIndex);
    }

    @Override
    protected MineInvitedPresenter createPresenter() {
        presenter = new MineInvitedPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_invited;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.querySharePeople(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        pageIndex++;
        presenter.querySharePeople(pageIndex);
    }

    @Override
    public void getShareData(GetSharePeopleModel.GetSharePeopleBean model) {
        try {
            // The count is set before the records are read, so it still updates if reading the
            // records later throws; a null model throws here and is caught.
            tvInvitedCount.setText(model.getTotal() + "");
            List<GetSharePeopleModel.GetSharePeopleBean.RecordsBean> records = model.getRecords();
            // On page 0 the old rows are dropped, so a refresh replaces the list rather than
            // duplicating it; later pages append, e.g. 20 rows plus a page of 10 gives 30.
            if (pageIndex == 0) {
                footPrintList.clear();
            }
            footPrintList.addAll(records);
            setListData(records);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
