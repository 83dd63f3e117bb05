/*
 * Retrofit declarations for the copybook endpoints. Each one POSTs a prebuilt RequestBody and
 * returns an RxJava Observable of the shared response wrapper holding a FontModelModel.
 */
package com.jallatec.zbb.ui.fontmodel.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.fontmodel.model.FontModelModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FontModelServiceApi {

    @POST("copybook/app/public/getCopyBookList")
    Observable<BaseResponseData<FontModelModel>> queryFontModel(@Body RequestBody body);

    @POST("copybook/app/copyBookSetCount")
    Observable<BaseResponseData<FontModelModel>> queryDownLoadFontModel(@Body RequestBody body);
}
