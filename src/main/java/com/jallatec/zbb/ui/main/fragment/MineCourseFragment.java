/*
 * Shows the user's course packages in a swipe-refreshed list whose adapter, refresh view and empty
 * view come from BaseMvpListFragment. onResume and a pull-to-refresh both call onRefreshList,
 * which asks MineCoursePresenter2 for the data. The presenter answers through queryDataResult,
 * which replaces the list. A tap on an item's child view opens a screen chosen by the package's
 * hold state.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseMvpListFragment;
import com.jallatec.zbb.ui.course.activity.CourseClassListCompatActivity;
import com.jallatec.zbb.ui.course.presenter.MineCoursePresenter2;
import com.jallatec.zbb.ui.course.view.IMineCourseView2;
import com.jallatec.zbb.ui.main.activity.SuccessfulRegistrationActivity;
import com.jallatec.zbb.ui.main.adapter.MainCourseListAdapter;
import com.jallatec.zbb.ui.main.model.MineCourseListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程, the first page of StudyFragment: the user's course packages, as MineCourseActivity2
 * lists them. The whole list is loaded at once and reloaded each time the page resumes.
 */
public class MineCourseFragment extends BaseMvpListFragment<MineCoursePresenter2> implements IMineCourseView2 {

    /**
     * The adapter holds this list; setListData changes what the adapter shows.
     */
    private List<MineCourseListModel.MyPackageListBean> packageModelList = new ArrayList<>();

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Assigns the base class field, so the base refresh handling works on this view.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView rvMineCourse = (RecyclerView) view.findViewById(R.id.rv_main_course);
        rvMineCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MainCourseListAdapter(R.layout.item_mine_course, packageModelList);
        // Registered so the adapter's load-more handling is set up; onLoadMoreRequest ends it at
        // once because everything arrives in one response.
        adapter.setOnLoadMoreListener(this, rvMineCourse);
        // The base class's empty view shows while the package list is empty.
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is raw-typed here, so the item is cast; a wrong cast would only show
                // up when a child is tapped.
                MineCourseListModel.MyPackageListBean bean = (MineCourseListModel.MyPackageListBean) adapter.getData().get(position);
                // Hold state 0 (not activated) opens the registration screen; 1 and 3 open the
                // class list.
                if (bean.getHoldState() == 0) {
                    Intent intent = new Intent(getContext(), SuccessfulRegistrationActivity.class);
                    intent.putExtra("name", bean.getPackageName());
                    startActivity(intent);
                } else if (bean.getHoldState() == 1 || bean.getHoldState() == 3) {
                    Intent intent = new Intent(getContext(), CourseClassListCompatActivity.class);
                    intent.putExtra("course_title", bean.getPackageName());
                    intent.putExtra("course_id", bean.getPackageId());
                    // Passes the hold state through, 1 or 3, so the class list can tell the two
                    // cases apart; every other state opens nothing.
                    intent.putExtra("type", bean.getHoldState());
                    startActivity(intent);
                }
            }
        });
        rvMineCourse.setAdapter(adapter);
    }

    @Override
    protected MineCoursePresenter2 createPresenter() {
        return new MineCoursePresenter2(this);
    }

    @Override
    public int getLayoutId() {
        // Same swipe-refreshed list as the 挑选课程 page.
        return R.layout.fragment_zbb_course;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so hold states changed on the registration
        // or class list screen show up on return.
        onRefreshList();
    }

    @Override
    public void onRefreshList() {
        presenter.queryCourseFragmentData();
    }

    /**
     * The list is not paged, so there is nothing more to load.
     */
    @Override
    public void onLoadMoreRequest() {
        // Ends load-more as soon as it is asked for.
        adapter.loadMoreEnd();
    }

    @Override
    public void queryDataResult(MineCourseListModel data) {
        try {
            // pageIndex stays 0, so each result replaces the list.
            setListData(data.getMyPackageList());
        } catch (Exception e) {
            // An exception while reading the result, such as a null response, is only printed and
            // the list is left as it was.
            e.printStackTrace();
        }
    }
}
