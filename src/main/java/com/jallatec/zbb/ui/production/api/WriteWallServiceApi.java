/*
 * Declares HTTP endpoints that Retrofit implements at runtime, for like counts, opus lists and
 * details, work uploads, account info and evaluations. Each of the twelve methods sends a
 * caller-built okhttp RequestBody as the POST body to a path relative to the Retrofit base URL.
 * Each returns an RxJava Observable of BaseResponseData, and with Retrofit's RxJava adapter the
 * call runs when that Observable is subscribed. Five methods share WriteWallModel as their payload
 * type, while queryInsCount and queryopusEvaluate use raw BaseResponseData with no payload type.
 */
package com.jallatec.zbb.ui.production.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.production.model.AccountInfo;
import com.jallatec.zbb.ui.production.model.MineWriteNum;
import com.jallatec.zbb.ui.production.model.WriteOpusDetail;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.model.WriteWallModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit sends each path string exactly as written, so editing one changes the server route that
 * is called. The content type and encoding of a request come from how the caller built its
 * RequestBody, not from this interface.
 */
public interface WriteWallServiceApi {

    //Url为 upInfo/app/count/up    Type为Post
    @POST("upInfo/app/count/up")
    Observable<BaseResponseData<WriteUp>> queryCoutUp(@Body RequestBody body);

    //userOpus / app / my / opus   Post
    @POST("userOpus/app/my/opus")
    Observable<BaseResponseData<WriteWallModel>> queryMineWriteWall(@Body RequestBody body);
    //userOpus / app / my / opusCount    Post
    @POST("userOpus/app/my/opusCount")
    Observable<BaseResponseData<MineWriteNum>> queryMineWriteNum(@Body RequestBody body);
    //Url为 autoInfo/app/insCount   Type为Post
    @POST("autoInfo/app/insCount")
    Observable<BaseResponseData> queryInsCount(@Body RequestBody body);

    //接口: userOpus/app/pkgOpus 方式:POST
    @POST("userOpus/app/pkgOpus")
    Observable<BaseResponseData<WriteWallModel>> queryStudenyWork(@Body RequestBody body);

    //接口: userOpus/app/account/opus 方式:POST
    @POST("userOpus/app/account/opus")
    Observable<BaseResponseData<WriteWallModel>> queryStudenyOpus(@Body RequestBody body);


    //Url为 appUserWork/app/addUserWork    POST方式
    @POST("appUserWork/app/addUserWork")
    Observable<BaseResponseData<BuildListModel>> queryUpdloadWrite(@Body RequestBody body);

    //Url为 appUserWork/app/public/getUserWorkList  Type为Post
    @POST("appUserWork/app/public/getUserWorkList")
    Observable<BaseResponseData<WriteWallModel>> queryWriteWall(@Body RequestBody body);

    //Url为 appUserWork/app/getListByWord  Type为Post
    @POST("appUserWork/app/getListByWord")
    Observable<BaseResponseData<WriteWallModel>> queryStudentProduct(@Body RequestBody body);


    // 作品墙详情
    @POST("teacher/app/opusInfo")
    Observable<BaseResponseData<WriteOpusDetail>> queryWriteWallDetail(@Body RequestBody body);

    //账号详情接口
    @POST("appAccount/app/getAccountInfo")
    Observable<BaseResponseData<AccountInfo>> queryAccountInfo(@Body RequestBody body);


    //家长作品评价
    @POST("opusEvaluate/app/save")
    Observable<BaseResponseData> queryopusEvaluate(@Body RequestBody body);
}
