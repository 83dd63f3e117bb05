/*
 * Pairs a week name with a chosen flag.
 */
package com.jallatec.zbb.ui.course.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

public class WeekCycleModel extends ZbbBaseModel {
    private String weekName;
    private boolean isChoose;

    /**
     * There is no no-arg constructor, so every instance is built with both values, and weekName,
     * having no setter, keeps the value given here.
     */
    public WeekCycleModel(String weekName, boolean isChoose) {
        this.weekName = weekName;
        this.isChoose = isChoose;
    }

    public String getWeekName() {
        return weekName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
