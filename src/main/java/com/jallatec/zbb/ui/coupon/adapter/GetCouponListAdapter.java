/*
 * Fills one row of the claimable-coupon list from a CouponActivityListBean, using the same view
 * ids as the user's coupon rows. Unlike CouponListAdapter, it sets no background by state and
 * always shows a threshold line. All steps share one try block, so the first exception leaves the
 * rest of the row unset.
 */
package com.jallatec.zbb.ui.coupon.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class GetCouponListAdapter extends BaseQuickAdapter<ActivityCouponModel.CouponActivityListBean, BaseViewHolder> {
    public GetCouponListAdapter(int layoutId, @Nullable List<ActivityCouponModel.CouponActivityListBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCouponModel.CouponActivityListBean item) {
        try {
            // Parsing runs first, so a non-numeric type aborts before any text is set and the row
            // keeps whatever its views already held.
            int couponType = Integer.parseInt(item.getCouponType());
            String reduceNum = "";
            if (couponType == 0) {    // 0-满减券  1-折扣券
                reduceNum = item.getReduceNum() + "元";
            } else if (couponType == 1) {
                reduceNum = item.getReduceNum() + "折";
            }
            helper.setText(R.id.tv_coupon_price, ZbbTextUtils.changeTextSize(reduceNum, 34, 0, reduceNum.length() - 1));
            // There is no null check here, so a null full amount is concatenated as the text
            // "null".
            helper.setText(R.id.tv_coupon_use_data,"满"+item.getFullNum()+"可用");
            helper.setText(R.id.tv_coupon_name, item.getActivityName());
            helper.setText(R.id.tv_coupon_type,"范围："+item.getCourseName());
            helper.setText(R.id.tv_coupon_date,"期限：至"+item.getEndTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
