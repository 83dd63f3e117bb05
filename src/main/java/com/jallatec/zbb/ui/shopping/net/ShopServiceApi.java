package com.jallatec.zbb.ui.shopping.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.ui.course.model.PayCourseModel;
import com.jallatec.zbb.ui.shopping.model.GetShopCarDataModel;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;
import com.jallatec.zbb.ui.shopping.model.OrderDetailsModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <pre>
 *     desc   :商城接口
 * </pre>
 */
public interface ShopServiceApi {

    /**
     * 我的订单详情
     */
    @POST("courceOrder/app/myOrderDetail")
    Observable<BaseResponseData<OrderDetailsModel>> queryMineOrderDetail(@Body RequestBody body);

    /**
     * 课程支付二次请求详情
     */
    @POST("shopcart/app/getCourseForPay")
    Observable<BaseResponseData<PayCourseModel>> queryPayOrderDetail(@Body RequestBody body);

    /**
     * 发起支付
     */
    @POST("appUser/app/payCourse")
    Observable<BaseResponseData<PayForBackModel>> queryPayOrder(@Body RequestBody body);

    /**
     * 添加课程到购物车
     */
    @POST("shopcart/app/JoinShopCart")
    Observable<BaseResponseData> queryAdd(@Body RequestBody body);

    /**
     * 查询购物车
     */
    @POST("shopcart/app/getShopCart")
    Observable<BaseResponseData<GetShopCarDataModel>> querySearch();

    /**
     * 删除购物车课程
     */
    @POST("shopcart/app/deleteShopCart")
    Observable<BaseResponseData> queryDelete(@Body RequestBody body);

    /**
     * 购物车支付详情
     */
    @POST("shopcart/app/getShopCartForPay")
    Observable<BaseResponseData<OrderDetailModel>> queryPayShopCarOrderDetail(@Body RequestBody body);

    /**
     * 删除全部购物车信息
     */
    @POST("shopcart/app/deleteShopCartAll")
    Observable<BaseResponseData> queryClear(@Body RequestBody body);




}
