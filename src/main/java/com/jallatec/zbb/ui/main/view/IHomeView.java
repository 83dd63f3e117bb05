/*
 * Callbacks for home-screen profile data, an unread count, coupon activities and a coupon claim
 * result. The unread count is a boxed Integer, so implementations may receive null.
 */
package com.jallatec.zbb.ui.main.view;

import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;
import com.jallatec.zbb.ui.main.model.HomeDataModel;

import java.util.List;

public interface IHomeView {
    void setMineData(HomeDataModel.MapBean data);
    
    void getUnReadCount(Integer data);

    void getCouponData(List<ActivityCouponModel.CouponActivityListBean> data);

    void getCouponResult();
}
