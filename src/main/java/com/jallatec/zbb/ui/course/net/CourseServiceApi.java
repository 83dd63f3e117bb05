/*
 * Declares the Retrofit endpoints the course screens call. Each returns an RxJava Observable of
 * the server's BaseResponseData wrapper around a model. Most are POSTs that take a prebuilt JSON
 * RequestBody; the class-plan list POST and the teacher-info GET take no arguments. The presenters
 * here get an implementation from ZbbNetworkApi.getService, subscribe to the returned stream, and
 * then read the wrapper's code, msg and data.
 */
package com.jallatec.zbb.ui.course.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.model.CoursePlanModel;
import com.jallatec.zbb.ui.course.model.CoursePlanNameModel;
import com.jallatec.zbb.ui.course.model.PayCourseModel;
import com.jallatec.zbb.ui.course.model.TercherInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every path is relative, so it resolves against the base URL of the Retrofit instance behind the
 * service. The data of the desire endpoint is itself typed as a raw BaseResponseData.
 */
public interface CourseServiceApi {

    //修改上课计划
    @POST("classPlan/app/updateClassPlan")
    Observable<BaseResponseData<CoursePlanModel>> queryAddCoursePlan(
            @Body RequestBody requestBody
    );

    //删除上课计划
    @POST("classPlan/app/delClassPlan")
    Observable<BaseResponseData<CoursePlanModel>> queryDeleteCoursePlan(
            @Body RequestBody requestBody
    );

    //获取购买的课程信息列表
    @POST("shopcart/app/getCourseForPay")
    Observable<BaseResponseData<PayCourseModel>> queryPayCourse(
            @Body RequestBody requestBody
    );

    //获取购买的课程包列表
    @POST("coursewareContent/app/getPackageList")
    Observable<BaseResponseData<CoursePlanNameModel>> queryPackageList(
            @Body RequestBody requestBody
    );

    //通过课程包获取课程列表
    @POST("package/app/course/detail")
    Observable<BaseResponseData<CourseClassListModel>> queryPackageInfoList(
            @Body RequestBody requestBody
    );


    //获取上课计划列表
    @POST("classPlan/app/getClassPlanList")

    Observable<BaseResponseData<CoursePlanModel>> queryCoursePlanList(
    );
    //参课
    @POST("appAccount/app/desire")

    Observable<BaseResponseData<BaseResponseData>> queryDesire(
            @Body RequestBody requestBody
    );




    //获取老师信息
    @GET("webSailInfo/app/info")

    Observable<BaseResponseData<TercherInfo>> queryTercherInfo(
    );
}
