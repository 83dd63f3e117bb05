/*
 * Lists the user's course packages in a pull-to-refresh RecyclerView and opens a different screen
 * for a tapped item depending on its hold state. Views are looked up by hand in initView rather
 * than bound by annotation. Every onResume logs to analytics and calls onRefreshList, which asks
 * the presenter for data. The result comes back through queryDataResult, which appends the
 * packages to the list the adapter was built on and passes them to setListData. Requests to load
 * more are ignored.
 */
package com.jallatec.zbb.ui.course.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpListCompatActivity;
import com.jallatec.zbb.base.view.CustomLoadMoreView;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.course.presenter.MineCoursePresenter2;
import com.jallatec.zbb.ui.course.view.IMineCourseView2;
import com.jallatec.zbb.ui.main.activity.SuccessfulRegistrationActivity;
import com.jallatec.zbb.ui.main.adapter.MainCourseListAdapter;
import com.jallatec.zbb.ui.main.model.MineCourseListModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivity2 extends BaseMvpListCompatActivity<MineCoursePresenter2> implements IMineCourseView2 {

    /**
     * Not annotated, so these stay null until initView assigns them with findViewById.
     */
    ZbbTitleBar  ztbTitle;
    RecyclerView rvMineCourse;

    private MineCoursePresenter2 presenter;
    /**
     * Backing list handed to the adapter at construction; queryDataResult appends each result to
     * it.
     */
    private List<MineCourseListModel.MyPackageListBean> packageModelList = new ArrayList<>();

    @Override
    protected MineCoursePresenter2 createPresenter() {
        presenter = new MineCoursePresenter2(this);
        return presenter;
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloading on every resume refreshes the list whenever the user returns to this screen.
        onRefreshList();
    }
    @Override
    public void onLoadMoreRequest() {
    }

    @Override
    public void onRefreshList() {
        presenter.queryCourseFragmentData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle = (ZbbTitleBar) findViewById(R.id.ztb_title);
        MobclickAgent.onEvent(this, "mypage_mycourses");
        rvMineCourse = (RecyclerView) findViewById(R.id.rv_mine_course);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的课程");
        ztbTitle.setBackgroudColor(Color.WHITE);
        // swipeRefreshLayout and adapter are not declared here, so they come from the base list
        // activity; this activity acts as both the refresh listener and the load-more listener.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_mine_course);
        swipeRefreshLayout.setOnRefreshListener(this);
        rvMineCourse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MainCourseListAdapter(R.layout.item_mine_course, packageModelList);
        adapter.setOnLoadMoreListener(this, rvMineCourse);
        adapter.setEmptyView(getEmptyView());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MineCourseListModel.MyPackageListBean bean = (MineCourseListModel.MyPackageListBean) adapter.getData().get(position);
                // Hold state 0 opens the registration screen with the package name; 1 or 3 open
                // the class list with title, id and state; any other value does nothing.
                if (bean.getHoldState() == 0) {
                    Intent intent = new Intent(MineCourseActivity2.this, SuccessfulRegistrationActivity.class);
                    intent.putExtra("name", bean.getPackageName());
                    startActivity(intent);
                } else if (bean.getHoldState() == 1||bean.getHoldState() == 3) {
                    Intent intent = new Intent(MineCourseActivity2.this, CourseClassListCompatActivity.class);
                    intent.putExtra("course_title", bean.getPackageName());
                    intent.putExtra("course_id", bean.getPackageId());
                    intent.putExtra("type", bean.getHoldState());
                    startActivity(intent);
                }

            }
        });
        rvMineCourse.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void queryDataResult(MineCourseListModel data) {
        // A null result or a null package list throws before setListData is reached; the exception
        // is only printed, leaving the list unchanged.
        try {
            packageModelList.addAll(data.getMyPackageList());
            setListData(data.getMyPackageList());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_course2;
    }


}
