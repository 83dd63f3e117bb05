package com.jallatec.zbb.ui.video.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.video.model.CourseWatcherModel;
import com.jallatec.zbb.ui.video.model.WriteVideoModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 课程页面请求
 */
public interface CourseVideoServiceApi {

    /**
     * 查询正在学习课程人数和头像
     */
    @POST("appUser/watchTogether")
    Observable<BaseResponseData<CourseWatcherModel>> queryWatcherNum();

    /**
     * 正在播放和播放完毕
     */
    @POST("appUser/app/studying")
    Observable<BaseResponseData<CourseWatcherModel>> queryWatcherVideo(@Body RequestBody requestMap);

    /**
     * 查询写字视频
     */
    @POST("package/app/writeVideo")
    Observable<BaseResponseData<WriteVideoModel>> queryWriteVideo(@Body RequestBody requestMap);

}
