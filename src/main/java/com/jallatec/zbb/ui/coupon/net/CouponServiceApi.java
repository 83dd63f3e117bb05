/*
 * Declares the Retrofit endpoints for coupons. Each is a POST whose reply arrives as an RxJava
 * Observable of the shared response wrapper. The list request sends no body, and the other two
 * take a RequestBody the caller builds. The claim endpoint's wrapper has no type argument, so its
 * data comes back untyped.
 */
package com.jallatec.zbb.ui.coupon.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;
import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CouponServiceApi {

    /**
     * 可用优惠券列表
     */
    @POST("couponActivity/app/getCouponActivityList")
    Observable<BaseResponseData<ActivityCouponModel>> queryActivityCoupon();

    /**
     * 领取优惠券
     */
    @POST("couponActivity/app/obtainCouponActivity")
    Observable<BaseResponseData> queryGetCoupon(@Body RequestBody body);

    /**
     * 我的优惠券列表
     */
    @POST("couponActivity/app/getMyCouponActivity")
    Observable<BaseResponseData<MineCouponListModel>> querySearchMineCoupon(@Body RequestBody body);
}
