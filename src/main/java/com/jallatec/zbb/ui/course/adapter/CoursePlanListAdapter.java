/*
 * Binds each course plan entry to a row. The row shows the plan time and a content line that joins
 * the courseware name and the time type with "·", plus a text-message reminder suffix when the
 * entry's flag is 1. The remove icon is registered as a child click target.
 */
package com.jallatec.zbb.ui.course.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.model.CoursePlanModel;

import java.util.List;

public class CoursePlanListAdapter extends BaseQuickAdapter<CoursePlanModel.ClassPlanListBean, BaseViewHolder> {
    public CoursePlanListAdapter(int layoutResId, @Nullable List<CoursePlanModel.ClassPlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePlanModel.ClassPlanListBean item) {
        helper.setText(R.id.tv_course_plan_time, item.getPlanTime());
        String courseWareName = item.getCourseWareName();
        String planTimeType = item.getPlanTimeType();
        String tvText;
        int isShortMessage = item.getIsShortMessage();
        // A flag of 1 yields, for example, "Name·Type·短信提醒". Any other value omits the reminder
        // suffix.
        if (isShortMessage==1){
            tvText = courseWareName + "·" + planTimeType + "·短信提醒";
        }else {
            tvText = courseWareName + "·" + planTimeType;
        }
        helper.setText(R.id.tv_course_plan_content, tvText);
        // Registering the remove icon lets the hosting screen receive its taps through the
        // adapter's child click listener and act on the tapped position.
        helper.addOnClickListener(R.id.iv_course_plan_remove);
    }

}
