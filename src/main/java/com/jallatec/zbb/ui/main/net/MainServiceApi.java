/*
 * Declares HTTP endpoints as a Retrofit interface whose methods return RxJava Observables of
 * BaseResponseData, each typed with the model its response is mapped to. A Retrofit instance built
 * elsewhere supplies the implementation and base URL, against which each relative path is
 * resolved. POST methods take a caller-built okhttp3 RequestBody that is sent unchanged as the
 * body, so its content and media type are set by the caller; every GET method takes no arguments.
 * The interface itself keeps no state between calls and imposes no call order.
 */
package com.jallatec.zbb.ui.main.net;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.ui.course.model.CourseListModel;
import com.jallatec.zbb.ui.course.model.CourseVideoModel;
import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMingBean;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.model.CheckVersionBean;
import com.jallatec.zbb.ui.main.model.ClockNumBean;
import com.jallatec.zbb.ui.main.model.ExploreListModel;
import com.jallatec.zbb.ui.main.model.GetSharePeopleModel;
import com.jallatec.zbb.ui.main.model.HomeDataModel;
import com.jallatec.zbb.ui.main.model.MainZbbCourseModel;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.model.MineCourseListModel;
import com.jallatec.zbb.ui.main.model.MineFootPrintModel;
import com.jallatec.zbb.ui.main.model.MineOrderListModel;
import com.jallatec.zbb.ui.main.model.NewsDetailModel;
import com.jallatec.zbb.ui.main.model.NewsListModel;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.model.RatingHistroyModel;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.StarModel;
import com.jallatec.zbb.ui.main.model.SuccessfulRegistrationModel;
import com.jallatec.zbb.ui.main.model.UnReadCountModel;
import com.jallatec.zbb.ui.main.model.UserDymaInfoModel;
import com.jallatec.zbb.ui.main.model.WallPageBean;
import com.jallatec.zbb.ui.main.model.WeekRankModel;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MainServiceApi {

    //首页 获取首页信息
    @POST("appUser/app/public/getHomeInfo")
    Observable<BaseResponseData<HomeDataModel>> queryHomeData(@Body RequestBody userid);

    //首页 获取轮播图
    @POST("advert/wx/getAdvertListNew")
    Observable<BaseResponseData<SquareAdvertDataModel>> queryAdvert(@Body RequestBody userid);

    //首页 获取掌帮帮课程
    @POST("package/app/getPackageList")
    Observable<BaseResponseData<MainZbbCourseModel>> queryZbbCourse(@Body RequestBody userId);

    //品字楼
    @POST("userOpus/app/wallPage")
    Observable<BaseResponseData<WallPageBean>> queryWallPage(@Body RequestBody userId);

    //右下角一周排行
    @GET("userOpus/app/weekRank")
    Observable<BaseResponseData<WeekRankModel>> queryWeekRank();

    //右下角打卡数量
    @GET("userOpus/wx/clockNum")
    Observable<BaseResponseData<ClockNumBean>> queryClockNum();

    //掌帮帮课程列表
    @POST("package/app/public/getPackageList")
    Observable<BaseResponseData<CourseListModel>> queryCourseListData(@Body RequestBody userid);

    //读书会列表
    @POST("content/app/getReadingClubList")
    Observable<BaseResponseData<ExploreListModel>> queryExploreListData(@Body RequestBody userid);

    //用户课程包列表
    @POST("package/app/getPackageByUser")
    Observable<BaseResponseData<CourseClassListModel>> queryPackageList(@Body RequestBody userid);

    //课程详情列表
    @POST("courseWare/app/detailList")
    Observable<BaseResponseData<CourseFormModel>> queryCourseList(@Body RequestBody classId);

    //视频详情
    @POST("courseWare/app/getDetail")
    Observable<BaseResponseData<CourseVideoModel>> queryCourseVideo(@Body RequestBody id);

    //获取用户信息
    @POST("appUser/getUserArchives")
    Observable<BaseResponseData<AppAccountModel>> queryUserArchives();

    //普课成功课程列表
    @GET("package/app/my/package")
    Observable<BaseResponseData<MineCourseListModel>> queryMineCourse();

    //检查版本更新
    @GET("checkVersion/wx/android")
    Observable<BaseResponseData<CheckVersionBean>> queryVersion();

    //检查版本更新
    @POST("checkVersion/wx/android")
    Observable<BaseResponseData<CheckVersionBean>> queryVersion2(@Body RequestBody userid);

    //新闻列表
    @POST("messagePush/app/list")
    Observable<BaseResponseData<NewsListModel>> queryNewsList(@Body RequestBody userid);

    //未读消息数量
    @GET("messagePush/app/unread")
    Observable<BaseResponseData<UnReadCountModel>> queryNewsUnReadCount();

    //首页开课信息（获取用户动态信息）
    @GET("userDymaInfo/app/public/wallList")
    Observable<BaseResponseData<UserDymaInfoModel>> queryWallList();

    //个人动态
    @POST("userOpus/app/playground")
    Observable<BaseResponseData<WriteWallModel>> queryPlayGround(@Body RequestBody userId);

    //点击新闻详情
    @POST("messagePush/app/info")
    Observable<BaseResponseData<NewsDetailModel>> queryNewsDetail(@Body RequestBody userid);


    //点击开课详情
    @GET("userDymaInfo/app/list")
    Observable<BaseResponseData<UserDymaInfoModel>> queryUserDymaInfo();

    //点击feedback
    @POST("feedback/app/saveFeedback")
    Observable<BaseResponseData> queryFeedBack(@Body RequestBody userid);

    //点击 号召
    @GET("master/app/selfDiscipline")
    Observable<BaseResponseData<SelfDisciplineModel>> querySelfDiscipline();

    //点击 人气
    @GET("master/app/popularity")
    Observable<BaseResponseData<PopularityModel>> queryPopularity();

    //学员关系列表
    @GET("appUser/relationList")
    Observable<BaseResponseData<BuildListModel>> queryRelationList();

    //年级列表
    @GET("appUser/appclassList")
    Observable<BaseResponseData<BuildListModel>> queryAppclassList();

    //兴趣列表
    @GET("appUser/interestList")
    Observable<BaseResponseData<BuildListModel>> queryInterestList();

    //创建用户
    @POST("appUser/createUser")
    Observable<BaseResponseData<BuildListModel>> queryCreateUser(@Body RequestBody userid);

    //点击达标情况
    @POST("content/app/public/addOpenClassNum")
    Observable<BaseResponseData> queryClickOpenClass(@Body RequestBody userid);

    //点击收藏的字
    @POST("appCollectionWord/app/getMyCollection")
    Observable<BaseResponseData<MineCollectModel>> queryMineCollect(@Body RequestBody userid);

    //点击申请成功图在购买
    @GET("webSailInfo/app/info")
    Observable<BaseResponseData<SuccessfulRegistrationModel>> querywebSailInfo();

    //字库收藏和取消收藏
    @POST("wordStock/app/collection")
    Observable<BaseResponseData<MineCollectModel>> queryCollectWord(@Body RequestBody userid);


    //我的订单
    @POST("courceOrder/app/myOrder")
    Observable<BaseResponseData<MineOrderListModel>> queryMineOrderList(@Body RequestBody userId);

    //获赞查询
    @POST("appAccount/getSharePeople")
    Observable<BaseResponseData<GetSharePeopleModel>> queryGetSharePeople(@Body RequestBody body);

    //个人足迹
    @POST("studyHistory/app/getStudyHistory")
    Observable<BaseResponseData<MineFootPrintModel>> queryFootPrintList(@Body RequestBody body);

    //我的评分
    @POST("study/app/wordRecordList")
    Observable<BaseResponseData<RatingHistroyModel>> queryRatingHistory();

    //获取明星证
    @POST("appUserAccountRecord/starPage")
    Observable<BaseResponseData<StarModel>> queryStarList(@Body RequestBody body);

    //充值棒棒糖
    @POST("appAccount/app/sourcePackage")
    Observable<BaseResponseData> sourcePackage(@Body RequestBody body);

    //倒计时
    @GET("appAccount/wx/countdownTime")
    Observable<BaseResponseData<BaoMingBean>> countdownTime();

    //获取棒棒糖
    @POST("appUserAccountRecord/sugarPage")
    Observable<BaseResponseData<StarModel>> queryLollipopList(@Body RequestBody body);

    //获取账户信息
    @GET("appUserAccount/info")
    Observable<BaseResponseData<AppAccountModel>> queryAppAccountInfo();

    //获取用户信息
    @GET("appAccount/app/userInfo")
    Observable<BaseResponseData<UserInfoBean>> queryUserInfo();

    /**
     * Maps to AppAccountModel, the same model as queryUserArchives, which uses POST, and
     * queryAppAccountInfo, which uses GET. Other shared models are UserDymaInfoModel for
     * queryWallList and queryUserDymaInfo, StarModel for queryStarList and queryLollipopList, and
     * MineCollectModel for queryMineCollect and queryCollectWord. With Retrofit's RxJava adapter
     * the returned Observable is cold: nothing is sent until subscription, and each subscription
     * issues a new request, so subscribing twice calls the server twice. Network and HTTP failures
     * arrive through onError rather than as a thrown exception.
     */
    @GET("appUser/getUserOutline")
    Observable<BaseResponseData<AppAccountModel>> queryAppUserOutline();

}
