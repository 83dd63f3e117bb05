package com.jallatec.zbb.ui.camera.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.camera.model.CopyWritingInfoModel;
import com.jallatec.zbb.ui.camera.model.SavePhotoModel;
import com.jallatec.zbb.ui.camera.model.ZbbWordModel;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @description: 识别服务api
 */
public interface RecognitionServiceApi {
    /**
     * 获取识别的字
     */
    @POST("study/app/wordRecord")
    Observable<BaseResponseData<ZbbWordModel>> queryWordRecord(@Body RequestBody body);

    /**
     * 获取识别字的评分结果
     */
    @POST("study/app/judge")
    Observable<BaseResponseData<ZbbOcrModel>> queryRatingWord(@Body RequestBody body);

    /**
     * 获取文案信息
     */
    @GET("copywritingInfo/app/info")
    Observable<BaseResponseData<CopyWritingInfoModel>> queryCopywritingInfo();

    /**
     * 保存照片
     */
    @POST("userOpus/app/save")
    Observable<BaseResponseData<SavePhotoModel>> querySaveOpus(@Body RequestBody body);

}
