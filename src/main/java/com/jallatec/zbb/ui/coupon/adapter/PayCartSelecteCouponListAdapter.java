/*
 * Binds one coupon row offered when paying for a shopping order, from an
 * OrderDetailModel.CouponsBean. It parses the type, builds a value with a unit suffix and enlarged
 * digits, sets the threshold, name, scope and end date, then picks the background by state. The
 * whole body sits in one try block, so the first exception skips every later step of that row.
 */
package com.jallatec.zbb.ui.coupon.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class PayCartSelecteCouponListAdapter extends BaseQuickAdapter<OrderDetailModel.CouponsBean, BaseViewHolder> {
    public PayCartSelecteCouponListAdapter(int layoutId, @Nullable List<OrderDetailModel.CouponsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.CouponsBean item) {
        try {
            // Type 0 appends 元 to the amount, type 1 appends 折, and any other number leaves the
            // label empty.
            int couponType = Integer.parseInt(item.getCouponType());
            String reduceNum = "";
            if (couponType == 0) {    // 0-满减券  1-折扣券
                reduceNum = item.getReduceNum() + "元";
            } else if (couponType == 1) {
                reduceNum = item.getReduceNum() + "折";
            }
            // For "8折", the length is 2, so the range 0 to 1 enlarges only "8".
            helper.setText(R.id.tv_coupon_price, ZbbTextUtils.changeTextSize(reduceNum, 34, 0, reduceNum.length() - 1));
            helper.setText(R.id.tv_coupon_use_data,"满"+item.getFullNum()+"可用");
            helper.setText(R.id.tv_coupon_name, item.getActivityName());
            helper.setText(R.id.tv_coupon_type,"范围："+item.getCourseName());
            helper.setText(R.id.tv_coupon_date,"期限：至"+item.getEndTime());
            // The background is set last, so an earlier exception leaves a recycled row with the
            // previous item's background.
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
