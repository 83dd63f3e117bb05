/*
 * Shows a paged, pull-to-refresh list of course packages. initViews wires the refresh control and
 * the adapter, then asks the presenter for the current page. Refresh resets pageIndex to 1 and
 * load-more increments it before each query. The presenter answers through zbbCourseData, which
 * appends the returned records to the list the adapter was built on and passes them to
 * setListData. For a logged-in user, tapping a child view in an item either calls
 * ShareUtil.toWeChatProgrem or opens the class list screen with the package's name and id.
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
import com.jallatec.zbb.ui.main.adapter.MainZbbCourseListAdapter;
import com.jallatec.zbb.ui.main.model.MainZbbCourseModel;
import com.jallatec.zbb.ui.main.presenter.ZbbCoursePresenter;
import com.jallatec.zbb.ui.main.view.IZbbCourseView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.util.ArrayList;
import java.util.List;

public class ZbbCourseFragment extends BaseMvpListFragment<ZbbCoursePresenter> implements IZbbCourseView {
    /**
     * initViews calls presenter directly, so createPresenter must already have run when initViews
     * does.
     */
    private ZbbCoursePresenter presenter;
    private RecyclerView rv_main_course;
    /**
     * The same list is passed to the adapter's constructor and filled in zbbCourseData.
     */
    private List<MainZbbCourseModel.PackageListBean.RecordsBean> packageModelList = new ArrayList<>();

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srl_swipeRefreshLayout);
        // swipeRefreshLayout, adapter and pageIndex are inherited from BaseMvpListFragment. This
        // fragment is registered as both the refresh listener and the load-more listener.
        swipeRefreshLayout.setOnRefreshListener(this);
        rv_main_course = (RecyclerView) view.findViewById(R.id.rv_main_course);
        rv_main_course.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MainZbbCourseListAdapter(R.layout.item_main_zbb_course, packageModelList);
        // Load-more is triggered by scrolling rv_main_course and comes back to this fragment as
        // the listener.
        adapter.setOnLoadMoreListener(this, rv_main_course);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (checkIsLogin()) {
                    // position indexes adapter.getData(), the records currently shown.
                    MainZbbCourseModel.PackageListBean.RecordsBean recordsBean = (MainZbbCourseModel.PackageListBean.RecordsBean) adapter.getData().get(position);
                    if (checkIsLogin()) {
                        // A jump mode of 2 builds a path carrying the saved "source" value; any
                        // other value opens CourseClassListCompatActivity.
                        if (recordsBean.getJumpMode()==2){
                            ShareUtil.toWeChatProgrem(getContext(), "/pages/bMing/index?source=" + ZbbSpUtil.getSaveStringData("source"));
                        }else {
                            Intent intent = new Intent(getContext(), CourseClassListCompatActivity.class);//跳班级列表
                            intent.putExtra("course_title", recordsBean.getPackageName());//班级名称
                            intent.putExtra("course_id", recordsBean.getPackageId());//班级id
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        rv_main_course.setAdapter(adapter);
        // The first query uses whatever page number pageIndex holds at this point.
        presenter.queryCourseFragmentData(pageIndex);
    }

    @Override
    protected ZbbCoursePresenter createPresenter() {
        presenter = new ZbbCoursePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zbb_course;
    }

    @Override
    public void onRefreshList() {
        // Refresh restarts from page 1; for example, after pages 1 to 3 have loaded, pulling down
        // requests page 1 again.
        pageIndex = 1;
        presenter.queryCourseFragmentData(pageIndex);
    }

    @Override
    public void onLoadMoreRequest() {
        // For example, pageIndex 2 becomes 3 and page 3 is requested.
        pageIndex = pageIndex + 1;
        presenter.queryCourseFragmentData(pageIndex);
    }

    @Override
    public void zbbCourseData(MainZbbCourseModel mainZbbCourseModel) {
        // Any exception is printed and swallowed. A null package list makes the first call throw
        // before anything is added, so the list stays as it was.
        try {
            if (pageIndex == 0) {
                packageModelList.clear();
            }
            packageModelList.addAll(mainZbbCourseModel.getPackageList().getRecords());
            setListData(mainZbbCourseModel.getPackageList().getRecords());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
