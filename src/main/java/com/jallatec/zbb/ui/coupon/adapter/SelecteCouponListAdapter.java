/*
 * Binds one coupon row on the course payment screen, from a
 * PayCourseModel.PayInfoBean.CouponsBean. It parses the type, builds a value with a unit suffix
 * and enlarged digits, sets the threshold, name, scope and end date, then picks the background by
 * state. The whole body is in one try block, so any exception skips the remaining steps of that
 * row.
 */
package com.jallatec.zbb.ui.coupon.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.course.model.PayCourseModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class SelecteCouponListAdapter extends BaseQuickAdapter<PayCourseModel.PayInfoBean.CouponsBean, BaseViewHolder> {
    public SelecteCouponListAdapter(int layoutId, @Nullable List<PayCourseModel.PayInfoBean.CouponsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayCourseModel.PayInfoBean.CouponsBean item) {
        try {
            // A non-numeric type throws here, before any view is touched, so the whole row keeps
            // its previous contents.
            int couponType = Integer.parseInt(item.getCouponType());
            String reduceNum = "";
            if (couponType == 0) {    // 0-满减券  1-折扣券
                reduceNum = item.getReduceNum() + "元";
            } else if (couponType == 1) {
                reduceNum = item.getReduceNum() + "折";
            }
            // The range 0 to length-1 leaves the unit character at normal size. For "20元", the
            // length is 3 and the range covers "20".
            helper.setText(R.id.tv_coupon_price, ZbbTextUtils.changeTextSize(reduceNum, 34, 0, reduceNum.length() - 1));
            helper.setText(R.id.tv_coupon_use_data,"满"+item.getFullNum()+"可用");
            helper.setText(R.id.tv_coupon_name, item.getActivityName());
            helper.setText(R.id.tv_coupon_type,"范围："+item.getCourseName());
            helper.setText(R.id.tv_coupon_date,"期限：至"+item.getEndTime());
            // Only state 0 shows the normal background; every other value shows the used-coupon
            // image.
            if (item.getState()==0){
                helper.setBackgroundRes(R.id.item_ll_coupon,R.mipmap.icon_bg_coupon);
            }else {
                helper.setBackgroundRes(R.id.item_ll_coupon,R.mipmap.icon_coupon_used);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
