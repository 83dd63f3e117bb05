/*
 * Callback through which the course presenter delivers fetched course data.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.course.model.CourseListModel;

public interface ICourseView {
    void setBuildCourseData(CourseListModel model);
}
