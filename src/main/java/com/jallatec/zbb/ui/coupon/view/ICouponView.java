/*
 * Callback the coupon presenter uses to hand one page of the user's coupon records to the screen.
 */
package com.jallatec.zbb.ui.coupon.view;

import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;

import java.util.List;

public interface ICouponView {
    /**
     * 查询我的优惠券
     */
    void searchMineCoupon(List<MineCouponListModel.MyCouponActivityListBean.RecordsBean> records);
}
