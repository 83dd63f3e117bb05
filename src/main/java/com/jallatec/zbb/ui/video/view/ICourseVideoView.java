/*
 * Callback through which CourseVideoPresenter delivers watcher data after a 200 response.
 */
package com.jallatec.zbb.ui.video.view;

import com.jallatec.zbb.ui.video.model.CourseWatcherModel;

public interface ICourseVideoView {


    /**
     * 正在学习课程的人数和头像
     *
     */
    void watcherData(CourseWatcherModel data);
}
