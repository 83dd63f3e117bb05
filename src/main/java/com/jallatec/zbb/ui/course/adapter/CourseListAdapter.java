/*
 * Binds each courseware entry of a course form into a list row. The name is always set, while the
 * status icon and the visibility of the shiting view depend on the entry's state and on an integer
 * read from saved preferences under zbb_sex_num. The base quick adapter creates and recycles
 * holders and calls convert for each row it shows.
 */
package com.jallatec.zbb.ui.course.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseFormModel.CourseBean.CourseWareListBean, BaseViewHolder> {

    public CourseListAdapter(int layoutResId, @Nullable List<CourseFormModel.CourseBean.CourseWareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFormModel.CourseBean.CourseWareListBean item) {
        helper.setText(R.id.tv_course_list_name,item.getCourseWareName());
        // States 0 and 1 share one branch, the learnable icon with shiting shown. State 3 uses the
        // same icon with shiting hidden, 2 shows the unlocked icon and 4 the completed icon. Any
        // other state sets nothing, so a recycled row keeps the icon and shiting visibility of the
        // entry it showed before.
        if (item.getState() == 0 || item.getState() == 1) {
            // The stored value defaults to 0 when it is absent. Then 0 picks the nan_ drawable and
            // any other number, such as 1 or 2, picks the nv_ one.
            if (ZbbSpUtil.getSaveIntData("zbb_sex_num",0) == 0) {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nan_learnable);
            } else {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nv_learnable);
            }
            helper.setVisible(R.id.shiting,true);
        } else if (item.getState() == 2) {
            helper.setImageResource(R.id.iv_course_state,R.mipmap.unlocked);
            helper.setVisible(R.id.shiting,false);
        } else if (item.getState() == 3) {
            if (ZbbSpUtil.getSaveIntData("zbb_sex_num",0) == 0) {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nan_learnable);
            } else {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nv_learnable);
            }
            helper.setVisible(R.id.shiting,false);
        } else if (item.getState() == 4) {
            if (ZbbSpUtil.getSaveIntData("zbb_sex_num",0) == 0) {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nan_study_completed);
            } else {
                helper.setImageResource(R.id.iv_course_state,R.mipmap.nv_study_completed);
            }
            helper.setVisible(R.id.shiting,false);
        }
    }
}
