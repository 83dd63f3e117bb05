/*
 * Lists the user's course plans and lets the user delete one or start adding one. The adapter is
 * built once in `initView` on `corsePlanList`. Resume, refresh and each delete success call
 * `queryCoursePlanList`, and the result arrives in `coursePlanList`. The title's add icon asks the
 * presenter for course package names. `packageName` turns them into `LinkLabelBean` items and
 * opens `AddCoursePlanActivity` with them.
 */
package com.jallatec.zbb.ui.course.activity;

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
import com.jallatec.zbb.dialog.CommonDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.course.adapter.CoursePlanListAdapter;
import com.jallatec.zbb.ui.course.model.CoursePlanModel;
import com.jallatec.zbb.ui.course.model.CoursePlanNameModel;
import com.jallatec.zbb.ui.course.presenter.CoursePlanPresenter;
import com.jallatec.zbb.ui.course.view.ICoursePlanView;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;
import com.jallatec.zbb.utils.SystemUIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoursePlanCompatActivity extends BaseMvpListCompatActivity<CoursePlanPresenter> implements ICoursePlanView {
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.rv_course_plan)
    RecyclerView rvCoursePlan;

    private CoursePlanPresenter presenter;
    /**
     * The first list handed to the adapter; `coursePlanList` replaces this field with each
     * response list.
     */
    private List<CoursePlanModel.ClassPlanListBean> corsePlanList =new ArrayList<>();
    /**
     * Reused on every add tap and cleared before it is filled, so earlier names do not pile up.
     */
    private List<LinkLabelBean> coursePackageNameList=new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {
      ztbTitle.setLeftIconCommonClickListener(this);
      ztbTitle.setTitleText("课程计划");
      ztbTitle.setRightIconResource(R.mipmap.icon_add_course_plan);
      ztbTitle.setTitleRightIconVisible();
      ztbTitle.setRightIconClickListener(new View.OnClickListener(){

          @Override
          public void onClick(View v) {
              // The package query is sent only when `SystemUIUtils.fastClick()` returns true.
              if (SystemUIUtils.fastClick()){
                  //查询课程包的名称
                  presenter.queryCoursePackageList();
              }
          }
      });
      swipeRefreshLayout=findViewById(R.id.srl_course_plan);
      swipeRefreshLayout.setOnRefreshListener(this);
      adapter=new CoursePlanListAdapter(R.layout.item_course_plan,corsePlanList);
      adapter.setEmptyView(getEmptyView());
      adapter.setOnLoadMoreListener(this,rvCoursePlan);
      adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
              try {
                  // `position` is final, so the confirm listener can read the plan id of the
                  // tapped row when the user accepts. Errors while building the dialog are printed
                  // and ignored.
                  CommonDialog.newInstance().setTitleText("确定删除该提醒？")
                          .setCommonButtonText("确定删除")
                          .setLeftButtonText("我再想想")
                          .setCommonListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  presenter.queryDeleteCoursePlan(corsePlanList.get(position).getPlanId());
                              }
                          })
                          .showDialog(CoursePlanCompatActivity.this);
              }catch (Exception e){
                  e.printStackTrace();
              }
          }
      });
      adapter.setLoadMoreView(new CustomLoadMoreView());
      rvCoursePlan.setLayoutManager(new GridLayoutManager(CoursePlanCompatActivity.this, 1));
      rvCoursePlan.setAdapter(adapter);
    }

    @Override
    protected CoursePlanPresenter createPresenter() {
        presenter=new CoursePlanPresenter(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole plan list is queried again every time the screen comes to the front, including
        // after returning from `AddCoursePlanActivity`.
        presenter.queryCoursePlanList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_plan;
    }

    @Override
    public void onRefreshList() {
        pageIndex = 0;
        presenter.queryCoursePlanList();
    }

    @Override
    public void onLoadMoreRequest() {
        // The plan list is asked whole, without a page: there is nothing more to load.
        adapter.loadMoreEnd();
    }

    @Override
    public void packageName(List<CoursePlanNameModel.PackageListBean.RecordsBean> coursePackage) {
        coursePackageNameList.clear();
        try{
            for (int i=0;i<coursePackage.size();i++){
                // Each record becomes a `LinkLabelBean` built from its package id, `false` and its
                // package name, in that order.
                LinkLabelBean linkLabelBean=new LinkLabelBean(coursePackage.get(i).getPackageId(),false,coursePackage.get(i).getPackageName());
                coursePackageNameList.add(linkLabelBean);
            }
            Intent intent=new Intent(CoursePlanCompatActivity.this, AddCoursePlanActivity.class);
            Bundle bundle=new Bundle();
            // The cast is needed because the field is declared as `List`; the object is an
            // `ArrayList`, which is Serializable.
            bundle.putSerializable("course_package", (Serializable) coursePackageNameList);
            intent.putExtras(bundle);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void coursePlanList(List<CoursePlanModel.ClassPlanListBean> classPlanList) {
        // The field now points to the response list, so later delete taps look up plan ids in the
        // rows now on screen.
        corsePlanList =classPlanList;
        setListData(corsePlanList);
    }

    @Override
    public void addPlanSuccess() {

    }
    @Override
    public void deletePlanSuccess() {
        // After a delete, the full list is fetched again so that the removed plan disappears.
        presenter.queryCoursePlanList();
    }
}
