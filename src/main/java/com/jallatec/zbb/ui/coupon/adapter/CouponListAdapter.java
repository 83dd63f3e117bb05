/*
 * Fills one row of the user's coupon list from a RecordsBean: threshold, name, scope, end date, a
 * value label with enlarged digits, and a background chosen by state. Everything runs in one try
 * block. An exception at any step leaves the later fields of that row unset and does not stop the
 * list.
 */
package com.jallatec.zbb.ui.coupon.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<MineCouponListModel.MyCouponActivityListBean.RecordsBean, BaseViewHolder> {
    public CouponListAdapter(int layoutId, @Nullable List<MineCouponListModel.MyCouponActivityListBean.RecordsBean> data) {
        super(layoutId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MineCouponListModel.MyCouponActivityListBean.RecordsBean item) {
        try {
            // A null full amount means no spending threshold, so the no-threshold text is shown
            // instead of the threshold amount.
            if (item.getFullNum() == null) {
                helper.setText(R.id.tv_coupon_use_data, "无门槛优惠券");
            } else {
                helper.setText(R.id.tv_coupon_use_data, "满" + item.getFullNum() + "可用");
            }
            helper.setText(R.id.tv_coupon_name, item.getActivityName());
            helper.setText(R.id.tv_coupon_type, "范围：" + item.getCourseName());
            helper.setText(R.id.tv_coupon_date, "期限：至" + item.getEndTime());
            // couponType arrives as a string. Non-numeric text throws NumberFormatException, which
            // is caught below, so the value label and background are skipped. A number other than
            // 0 or 1 leaves reduceNum empty.
            int couponType = Integer.parseInt(item.getCouponType());
            String reduceNum = "";
            if (couponType == 0) {    // 0-满减券  1-折扣券
                reduceNum = item.getReduceNum() + "元";
            } else if (couponType == 1) {
                reduceNum = item.getReduceNum() + "折";
            }
            // The range 0 to length-1 enlarges every character but the trailing unit. For "50元",
            // the length is 3 and the range 0 to 2 covers "50".
            helper.setText(R.id.tv_coupon_price, ZbbTextUtils.changeTextSize(reduceNum, 34, 0, reduceNum.length() - 1));

            // State 0 gets the normal background; every other state gets the used-coupon
            // background.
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
