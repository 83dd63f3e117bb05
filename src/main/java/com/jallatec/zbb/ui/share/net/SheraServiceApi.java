/*
 * Declares the share endpoints as Retrofit POST calls. Each call returns an RxJava observable of
 * the wrapped reply and runs only when subscribed.
 */
package com.jallatec.zbb.ui.share.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.share.model.ShareBackGroundModel;
import com.jallatec.zbb.ui.share.model.SharePosterModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SheraServiceApi {

    /**
     * Sends no body; the server decides which poster to return.
     */
    @POST("share/app/poster")
    Observable<BaseResponseData<SharePosterModel>> querySharePoster();

    /**
     * The body is built by the caller, which sets the paging keys.
     */
    @POST("posterTemplate/app/getPosterTemplate")
    Observable<BaseResponseData<ShareBackGroundModel>> queryShareModel(@Body RequestBody body);
}
