/*
 * Shows a paged, pull-to-refresh list of the user's course entries under a white title bar.
 * initView builds the adapter over packageModelList, attaches the refresh, load-more and empty
 * views, then asks the presenter for the page in pageIndex. A pull resets pageIndex to 0 and
 * load-more advances it by one, and each is followed by a new query. The presenter answers through
 * the IMineCourseView callback.
 */
package com.jallatec.zbb.ui.main.activity;

import android.graphics.Color;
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
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.main.adapter.MineCourseListAdapter;
import com.jallatec.zbb.ui.main.presenter.MineCoursePresenter;
import com.jallatec.zbb.ui.main.view.IMineCourseView;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity extends BaseMvpListCompatActivity<MineCoursePresenter>
        implements IMineCourseView {

    /**
     * Assigned in createPresenter and used for every page query.
     */
    private MineCoursePresenter presenter;

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_mine_course)
    RecyclerView rvMineCourse;

    /**
     * The adapter is given this list instance, so the rows shown are whatever this list holds.
     */
    private List<CourseClassListModel> packageModelList = new ArrayList<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的课程");
        ztbTitle.setBackgroudColor(Color.WHITE);

        // The refresh layout is looked up by id instead of bound, and the activity itself handles
        // its refresh events.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_course);
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new MineCourseListAdapter(R.layout.item_mine_course, packageModelList);
        adapter.setOnLoadMoreListener(this, rvMineCourse);
        adapter.setEmptyView(getEmptyView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });

        rvMineCourse.setLayoutManager(new LinearLayoutManager(this));
        rvMineCourse.setAdapter(adapter);

        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    protected MineCoursePresenter createPresenter() {
        presenter = new MineCoursePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_course;
    }

    @Override
    public void onRefreshList() {
        // Resetting to 0 restarts paging: after pages 0, 1 and 2 were loaded, a pull asks for page
        // 0 again.
        pageIndex = 0;
        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // Incremented before the query, so with pageIndex at 2 the request is for page 3.
        pageIndex++;
        presenter.queryCoursePackage(pageIndex);
    }

    @Override
    public void queryDataResult(CourseClassListModel result) {

    }
}
