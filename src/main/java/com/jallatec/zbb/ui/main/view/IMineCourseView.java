/*
 * Single callback that delivers a course class list query result.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.course.model.CourseClassListModel;

public interface IMineCourseView {
    void queryDataResult(CourseClassListModel data);
}
