/*
 * View contract for a course list screen, with callbacks for an added item's position, a queried
 * class list and the user's info.
 */
package com.jallatec.zbb.ui.course.view;

import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;

public interface ICourseListView {

  void  addSuccess(int position);

  void queryDataResult(CourseClassListModel mineCourseListModel);

  void  setMineData(UserInfoBean.InfoBean model);
}
