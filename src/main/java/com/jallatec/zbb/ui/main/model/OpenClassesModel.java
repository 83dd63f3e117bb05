/*
 * Carries one item's id, title, type, remark, cover, video URL and count. The snake_case field
 * names and the videUrl spelling stay as they are, since any name-based mapping onto these fields
 * depends on them.
 */
package com.jallatec.zbb.ui.main.model;

import com.jallatec.zbb.base.json.ZbbBaseModel;

/**
 * 公开课
 */
public class OpenClassesModel extends ZbbBaseModel {

    private int content_id;
    private String content_title;
    private int content_type;
    private String remark;
    private String cover;
    private String videUrl;
    private int content_count;

    /**
     * content_count, content_type and videUrl have getters but no setters, so they change only
     * through reflection or keep their defaults, 0 or null.
     */
    public int getContent_count() {
        return content_count;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getVideUrl() {
        return videUrl;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
