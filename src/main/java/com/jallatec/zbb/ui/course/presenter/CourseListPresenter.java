/*
 * Drives the course-list screen. Each public method builds a request, sends it through a service
 * from ZbbNetworkApi, and registers the stream with addSubscribe together with a BaseObserver.
 * Package lessons, the join result and the account profile reach the view only when the response
 * code is 200; any other code shows the server message as a toast. Adding to the cart skips the
 * code check and shows the message in every case. Exceptions thrown while handling a response are
 * caught and printed, so they never reach the caller or the view.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.net.CourseServiceApi;
import com.jallatec.zbb.ui.course.view.ICourseListView;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.ui.shopping.model.AddShopCarModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CourseListPresenter extends BasePresenter<ICourseListView> {


    /**
     * Holds the same view that was handed to the base constructor, and every observer in this
     * class calls back through this field.
     */
    private ICourseListView mView;

    public CourseListPresenter(ICourseListView mView) {
        super(mView);
        this.mView = mView;
    }

    //课列表
    public void queryCoursePackage(int pageIndex,int packageId) {
        // The page size is fixed at 10, so the caller's pageIndex selects one ten-lesson page of
        // the given package; three calls with consecutive indexes cover up to 30 lessons.
        Map<String, Object> json = new HashMap<>();
        json.put("pageIndex", pageIndex);
        json.put("pageSize", 10);
        json.put("packageId", packageId);

        // RequestBodyUtil turns the map into the JSON RequestBody that the POST endpoint expects.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(json);

        // addSubscribe pairs the request stream with its observer, and the view is updated only
        // from onNext.
        addSubscribe(
                ZbbNetworkApi.getService(CourseServiceApi.class)
                        .queryPackageInfoList(
                                requestBody
                        ),
                new BaseObserver<BaseResponseData<CourseClassListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseClassListModel> tBaseResponseData) {

                        try {
                            // Only code 200 counts as success. Any other code shows the server's
                            // msg as a toast and leaves the view without a callback.
                            if (tBaseResponseData.getCode() == 200) {
                                CourseClassListModel data = tBaseResponseData.getData();
                                // A 200 that carries no data is dropped without any callback to
                                // the view.
                                if (data != null) {
                                    mView.queryDataResult(data);
                                }
                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are left to BaseObserver's default handling, and nothing extra is
                        // shown here.
                        super.onError(throwable);

                    }
                }
        );
    }

    //参加课
    public void queryDesire(int wechatDesire) {
        // The chosen wechatDesire value is the whole request body.
        Map<String, Object> json = new HashMap<>();
        json.put("wechatDesire", wechatDesire);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(json);

        addSubscribe(
                ZbbNetworkApi.getService(CourseServiceApi.class)
                        .queryDesire(
                                requestBody
                        ),
                new BaseObserver<BaseResponseData>() {
                    @Override
                    public void onNext(BaseResponseData tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {
                                // The response payload is ignored. The view is told which
                                // wechatDesire value succeeded by echoing the argument captured
                                // from the enclosing call, so a call with 1 reports addSuccess(1).
                                mView.addSuccess(wechatDesire);

                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Transport errors fall through to BaseObserver, and the view hears
                        // nothing.
                        super.onError(throwable);

                    }
                }
        );
    }

    //获取用户信息
    public void queryAccountData() {

        // The profile comes from the main-screen service, and the request has no body.
        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class)
                        .queryUserInfo(
                        ),
                new BaseObserver<BaseResponseData<UserInfoBean>>() {
                    @Override
                    public void onNext(BaseResponseData<UserInfoBean> tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {
                                // If a 200 response has no data, getData() returns null and
                                // getInfo() throws. The catch below prints that exception, and
                                // setMineData is never called.
                                UserInfoBean.InfoBean info = tBaseResponseData.getData().getInfo();
                                mView.setMineData(info);

                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);

                    }
                }
        );
    }

    //加入购物车
    public void queryAddShoppingCar(AddShopCarModel addShopCarModel) {
        // The cart model is serialised directly as the request body instead of going through a
        // map.
        addSubscribe(
                ZbbNetworkApi.getService(ShopServiceApi.class)
                        .queryAdd(RequestBodyUtil.getRequestBody(addShopCarModel)),
                new BaseObserver<BaseResponseData>() {
                    // There is no code check and no onError override here, so transport failures
                    // fall back to BaseObserver's handling.
                    @Override
                    public void onNext(BaseResponseData tBaseResponseData) {
                        // Added or refused, the answer's message says which.
                        ToastUtils.show(tBaseResponseData.getMsg());
                    }
                }
        );
    }
}
