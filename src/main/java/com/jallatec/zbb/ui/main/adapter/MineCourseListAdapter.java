/*
 * Declares a BaseQuickAdapter over CourseClassListModel items built from a layout id and a
 * nullable list; its convert leaves each row untouched, so rows show the inflated layout as it is.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;

import java.util.List;

public class MineCourseListAdapter extends BaseQuickAdapter<CourseClassListModel, BaseViewHolder> {
    public MineCourseListAdapter(int layoutResId, @Nullable List<CourseClassListModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassListModel item) {
    }
}
