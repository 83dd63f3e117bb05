/*
 * Holds a course's current-watcher count and avatar list; it has only getters, so its values come
 * from whatever fills the private fields.
 */
package com.jallatec.zbb.ui.video.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

import java.util.List;

public class CourseWatcherModel extends ZbbBaseModel {

    /**
     * 正在学习 课程人数
     */
    private int watchNum;

    /**
     * 正在学习 课程头像
     */

    private List<String> watchTogether;

    public int getWatchNum() {
        return watchNum;
    }

    public List<String> getWatchTogether() {
        return watchTogether;
    }
}
