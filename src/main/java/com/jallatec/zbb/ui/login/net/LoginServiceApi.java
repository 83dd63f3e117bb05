/*
 * Declares the Retrofit endpoints for the login flow, each returning an RxJava Observable of
 * BaseResponseData so that presenters can subscribe to it through addSubscribe. Paths are relative
 * and resolve against the base URL of the Retrofit instance behind the service. POST bodies are
 * prebuilt OkHttp RequestBody objects rather than typed parameters, so the field names are set by
 * the presenters' maps.
 */
package com.jallatec.zbb.ui.login.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.login.model.LoginModel;
import com.jallatec.zbb.ui.login.model.UserLoginModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginServiceApi {


    /**
     * 退出登录
     */
    @POST("appAccount/app/loginOut")
    Observable<BaseResponseData<LoginModel>> queryLogout();

    /**
     * 发送验证码
     */
    @POST("appAccount/app/sendCode")
    Observable<BaseResponseData<LoginModel>> querySendCode(@Body RequestBody requestBody);

    /**
     * 验证码登录
     */
    @POST("appAccount/app/loginCheck")
    Observable<BaseResponseData<UserLoginModel>> queryUserLogin(@Body RequestBody requestBody);

    /**
     * 微信授权登录
     */
    @POST("appAccount/app/logByWx")
    Observable<BaseResponseData<UserLoginModel>> queryAuthorizationLogin2(@Body RequestBody requestBody);


    /**
     * 微信授权登录绑定手机号
     */
    @POST("appAccount/app/bindPhone")
    Observable<BaseResponseData<UserLoginModel>> queryBindPhone(@Body RequestBody requestBody);


    //注销账号
    @GET("appAccount/app/cancellation")
    Observable<BaseResponseData> queryCancellation();



    /**
     * This method and the two below post to the login/ and appUser/initialization/ paths that
     * LoginUrlContents also holds, while the methods above use appAccount/app/ paths.
     */
    @POST("login/appLogin")
    Observable<BaseResponseData<LoginModel>> queryLogin(@Body RequestBody requestBody);


    @POST("appUser/initialization/authorizationBinding")
    Observable<BaseResponseData<LoginModel>> queryAuthorizationBinding(@Body RequestBody requestBody);


    @POST("appUser/initialization/appWxAuthorization")
    Observable<BaseResponseData<LoginModel>> queryAuthorizationLogin(@Body RequestBody requestBody);


}
