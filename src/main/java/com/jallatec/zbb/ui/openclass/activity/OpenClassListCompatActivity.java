/*
 * Shows a paged, pull-to-refresh list of open classes and plays one as a video when a row child is
 * tapped. initView wires the adapter, refresh and load-more listeners, then asks the presenter for
 * the current page. onRefreshList resets pageIndex to 0, and onLoadMoreRequest advances it before
 * requesting. Each reply comes back through openClassDataResult, which replaces openClassesList
 * for page 0 and appends to it otherwise. A tap opens the video screen with the row's title and
 * URLs, then reports the click through the presenter.
 */
package com.jallatec.zbb.ui.openclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.OpenClassesListAdapter;
import com.jallatec.zbb.ui.openclass.model.OpenClassModel;
import com.jallatec.zbb.ui.openclass.presenter.OpenClassPresenter;
import com.jallatec.zbb.ui.openclass.view.IOpenClassView;
import com.jallatec.zbb.ui.video.activity.ZbbVideoCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开课列表页面
 */
public class OpenClassListCompatActivity extends BaseMvpListCompatActivity<OpenClassPresenter> implements IOpenClassView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_open_class)
    RecyclerView rvOpenClass;
    private OpenClassPresenter presenter;

    /**
     * Holds every loaded record in display order. It is given to the adapter at construction, and
     * the click handler indexes it by adapter position, so rows only ever change through
     * openClassDataResult.
     */
    private ArrayList<OpenClassModel.PageBean.RecordsBean> openClassesList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_class_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("公开课");
        swipeRefreshLayout = findViewById(R.id.srl_open_class);
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new OpenClassesListAdapter(R.layout.item_open_classes_list, openClassesList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                // Any exception, such as a position past the end of the list, is printed and not
                // rethrown. If it happens before startActivity, neither the navigation nor the
                // click report happens.
                try {
                    String video_title = openClassesList.get(position).getContent_title();
                    String video_thum = openClassesList.get(position).getCover();
                    String video_url = openClassesList.get(position).getVideUrl();
                    Intent newIntent = new Intent(OpenClassListCompatActivity.this,ZbbVideoCompatActivity.class);
                    newIntent.putExtra("video_title",video_title);
                    // Cover and video paths are joined to the base URL by string concatenation, so
                    // a null path gives the base URL followed by "null".
                    newIntent.putExtra("video_thum", UrlContents.BASE_Upload_QiNiu_URL+video_thum);
                    newIntent.putExtra("video_url",UrlContents.BASE_Upload_QiNiu_URL+video_url);
                    startActivity(newIntent);


                    // The click is reported only after the video screen has been started, and the
                    // reply is not passed back to this activity.
                    presenter.queryClickOpenClass(openClassesList.get(position).getContent_id());

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, rvOpenClass);
        rvOpenClass.setLayoutManager(new LinearLayoutManager(this));
        rvOpenClass.setAdapter(adapter);
        // Relies on presenter having been assigned in createPresenter. The first request uses
        // whatever pageIndex the base class starts with.
        presenter.queryOpenClassData(pageIndex);
    }

    @Override
    protected OpenClassPresenter createPresenter() {
        presenter = new OpenClassPresenter(this);
        return presenter;
    }

    @Override
    public void onRefreshList() {
        // Setting pageIndex to 0 is what makes openClassDataResult clear the old rows when the
        // reply arrives.
        pageIndex = 0;
        presenter.queryOpenClassData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // The page number is increased before the request. For example, after pages 0 and 1 have
        // loaded, the next request asks for page 2.
        pageIndex++;
        presenter.queryOpenClassData(pageIndex);
    }

    @Override
    public void openClassDataResult(List<OpenClassModel.PageBean.RecordsBean> records) {
        // This runs inside the presenter's try block, so an exception here, such as a null records
        // list reaching addAll, is printed there. Page 0 means a refresh, so the old rows are
        // dropped before the new ones are added.
        if (pageIndex == 0) {
            openClassesList.clear();
        }
        openClassesList.addAll(records);
        // Only the newly received page is passed to setListData, not the whole accumulated list.
        setListData(records);
    }
}
