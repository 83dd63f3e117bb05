/*
 * View contract with one callback that delivers a MineCourseListModel query result.
 */
package com.jallatec.zbb.ui.course.view;

import com.jallatec.zbb.ui.main.model.MineCourseListModel;

public interface IMineCourseView2 {

  void  queryDataResult(MineCourseListModel mineCourseListModel);
}
