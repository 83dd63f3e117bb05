/*
 * Declares the Retrofit endpoint that posts a request body to fetch an upload token, returned as
 * an RxJava Observable.
 */
package com.jallatec.zbb.qiniu;

import com.jallatec.zbb.base.json.BaseResponseData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QiNiuServiceApi {
    @POST("qiniu/getQiniuToken")
    Observable<BaseResponseData<QiniuTokenModel>> queryQiNiuUpdate(
            @Body RequestBody body);
}
