/*
 * Plain holder for one medal's four text values: each setter stores its argument as given and each
 * getter returns it, with no check, so a field stays null until set.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * One medal record: what it was for, its kind, when and the reward text.
 */
public class MedalModel extends ZbbBaseModel {

    private String name;
    private String type;
    /**
     * Kept as text and never parsed here.
     */
    private String time;
    private String text;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
