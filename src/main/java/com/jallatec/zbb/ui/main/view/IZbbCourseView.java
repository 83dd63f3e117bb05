/*
 * Single callback that delivers a course model.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.main.model.MainZbbCourseModel;

public interface IZbbCourseView {
    void zbbCourseData(MainZbbCourseModel data);
}
