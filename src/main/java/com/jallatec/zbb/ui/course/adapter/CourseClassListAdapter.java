/*
 * Binds each courseware entry of a class's course list into one row of the given layout, showing
 * only its name, while the base quick adapter creates and recycles the holders.
 */
package com.jallatec.zbb.ui.course.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;

import java.util.List;

public class CourseClassListAdapter extends BaseQuickAdapter<CourseClassListModel.CourseBean.CourseWareListBean, BaseViewHolder> {

    public CourseClassListAdapter(int layoutResId, @Nullable List<CourseClassListModel.CourseBean.CourseWareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseClassListModel.CourseBean.CourseWareListBean item) {
        // Only the name text is written, so any other view in the row layout keeps whatever the
        // layout itself defines.
        helper.setText(R.id.tv_course_list_name,item.getCourseWareName());
    }
}
