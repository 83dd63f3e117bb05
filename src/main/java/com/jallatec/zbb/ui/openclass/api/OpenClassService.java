/*
 * Retrofit declaration of the open-class list call: a POST with a prebuilt request body, returning
 * an RxJava Observable of BaseResponseData that wraps OpenClassModel.
 */
package com.jallatec.zbb.ui.openclass.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.openclass.model.OpenClassModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OpenClassService {
    /**
     * 公开课列表
     */
    @POST("content/app/public/getOpenClassList")
    Observable<BaseResponseData<OpenClassModel>> queryRatingWord(@Body RequestBody requestBody);
}
