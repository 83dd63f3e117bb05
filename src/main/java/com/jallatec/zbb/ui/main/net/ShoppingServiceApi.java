/*
 * Declares shop and task HTTP endpoints as a Retrofit interface; most methods return an RxJava
 * Observable of BaseResponseData mapped to a model, POST methods take a caller-built RequestBody
 * sent as is, and GET methods take no arguments. Task completion, address deletion, saving and
 * updating, and order saving return a raw BaseResponseData, so only the envelope is mapped.
 */
package com.jallatec.zbb.ui.main.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.BuyGoods.model.AddressInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.AddressListBean;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsNormsInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopDetailInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingBean;
import com.jallatec.zbb.ui.BuyGoods.model.YaoQingHaibaoBean;
import com.jallatec.zbb.ui.main.model.GoodsInfo;
import com.jallatec.zbb.ui.main.model.TaskInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * queryAddress and queryAddressList request the same addressInfo/app/list path but differ in
 * return type. queryAddress yields a Call<ResponseBody> holding the unparsed body; it does nothing
 * until execute or enqueue is called, and parsing and closing that body fall to the caller.
 * queryAddressList yields the mapped AddressListBean through an Observable. A Call can be executed
 * only once, so it has to be cloned to repeat the request.
 */
public interface ShoppingServiceApi {
    //展架任务
    @GET("taskInfo/app/list")
    Observable<BaseResponseData<TaskInfoBean>> queryTaskInfo();

    //海报信息
    @GET("posterInfo/app/list")
    Observable<BaseResponseData<YaoQingHaibaoBean>> queryPosterInfo();

    //完成任务的接口
    @POST("taskInfo/app/complete")
    Observable<BaseResponseData> queryCompleteTask(@Body RequestBody userId);

    //邀请信息
    @POST("lollipopDetailInfo/app/intro")
    Observable<BaseResponseData<YaoQingBean>> queryYaoqingInfo(@Body RequestBody userId);

    //获拿出明细
    @POST("lollipopDetailInfo/app/page")
    Observable<BaseResponseData<LollipopDetailInfoBean>> queryLollipopDetailInfo(@Body RequestBody userId);

    //获拿出商品信息
    @POST("goodsInfo/app/page")
    Observable<BaseResponseData<GoodsInfo>> queryGoodsInfo(@Body RequestBody userId);

    //获取商品详情
    @POST("goodsInfo/app/info")
    Observable<BaseResponseData<GoodsDetailBean>> queryGoodsDetail(@Body RequestBody userId);

    //获取商品的规格信息
    @POST("goodsNormsInfo/app/list")
    Observable<BaseResponseData<GoodsNormsInfoBean>> queryGoodsNormsInfo(@Body RequestBody userId);

    //获取用户地址的列表
    @GET("addressInfo/app/list")
    Call<ResponseBody> queryAddress();

    //获取用户的地址详情
    @POST("addressInfo/app/detail")
    Observable<BaseResponseData<AddressInfoBean>> queryAddressDetail(@Body RequestBody userId);

    //删除用户地址
    @POST("addressInfo/app/delete")
    Observable<BaseResponseData> queryDeleteAddress(@Body RequestBody userId);

    //添加用户地址
    @POST("addressInfo/app/saveInfo")
    Observable<BaseResponseData> querySaveAddress(@Body RequestBody userId);

    //更新用户地址
    @POST("addressInfo/app/updateInfo")
    Observable<BaseResponseData> queryUpdateAddress(@Body RequestBody userId);


    //保存用户的订单
    @POST("goodsOrderInfo/app/saveInfo")
    Observable<BaseResponseData> querySaveInfo(@Body RequestBody userId);

    //获取收货地址的基本信息
    @GET("addressInfo/app/info")
    Observable<BaseResponseData<AddressInfoBean>> queryAddressInfo();

    //获取收货地址列表
    @GET("addressInfo/app/list")
    Observable<BaseResponseData<AddressListBean>> queryAddressList();
}
