/*
 * View contract with four callbacks: the plan list entries, the package name records, and notices
 * that a plan was added or deleted.
 */
package com.jallatec.zbb.ui.course.view;

import com.jallatec.zbb.ui.course.model.CoursePlanModel;
import com.jallatec.zbb.ui.course.model.CoursePlanNameModel;

import java.util.List;

public interface ICoursePlanView {
    void coursePlanList(List<CoursePlanModel.ClassPlanListBean> list);
    void packageName(List<CoursePlanNameModel.PackageListBean.RecordsBean> list);
    void addPlanSuccess();
    void deletePlanSuccess();
}
