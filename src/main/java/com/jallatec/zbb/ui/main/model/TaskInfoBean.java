/*
 * Wraps a single TaskInfoListBean list with a getter and setter, and declares no superclass.
 */
package com.jallatec.zbb.ui.main.model;

import java.util.List;

public class TaskInfoBean {

    private List<TaskInfoListBean> list;

    public List<TaskInfoListBean> getList() {
        return list;
    }

    public void setList(List<TaskInfoListBean> list) {
        this.list = list;
    }

}
