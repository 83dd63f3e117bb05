/*
 * View contract that receives course form data and course video data.
 */
package com.jallatec.zbb.ui.course.view;

import android.view.View;

import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.ui.course.model.CourseVideoModel;

public interface IFragmentCourseView {
    void zbbCourseData(CourseFormModel courseFormModel);
    /**
     * Along with the video model, this passes the category and subcategory positions, an anchor
     * view with its x/y coordinates, and the course id.
     */
    void zbbCourseVideoData(CourseVideoModel courseVideoModel, int catagoryPosition, int subCateagoryPosition, View anchorView, int anchorX, int anchorY, int courseId);
}
