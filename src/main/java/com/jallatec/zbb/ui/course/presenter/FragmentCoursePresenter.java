/*
 * Loads lesson data for the course fragment from the main-screen service in two requests: the
 * lesson list for a course and package, and the video for a chosen courseware item. Both post a
 * JSON map and, on code 200, hand the data to the view. Any other code, 406 included, only shows
 * the server message as a toast. Exceptions raised while handling a response are caught and
 * printed.
 */
package com.jallatec.zbb.ui.course.presenter;

import android.view.View;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseFormModel;
import com.jallatec.zbb.ui.course.model.CourseVideoModel;
import com.jallatec.zbb.ui.course.view.IFragmentCourseView;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FragmentCoursePresenter extends BasePresenter<IFragmentCourseView> {

    private IFragmentCourseView mineView;

    public FragmentCoursePresenter(IFragmentCourseView mView) {
        super(mView);
        this.mineView = mView;
    }


    //我的课列表
    public void queryCourseFragmentData(int courseId,int packageId) {

        // The lesson list is keyed by both ids, and neither is checked here, so a value of 0 is
        // sent as it is.
        Map<String, Object> json = new HashMap<>();


        json.put("courseId", courseId);
        json.put("packageId", packageId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(json);

        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class)
                        .queryCourseList(
                                requestBody
                        ),
                new BaseObserver<BaseResponseData<CourseFormModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseFormModel> tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {

                                CourseFormModel data = tBaseResponseData.getData();
                                // mView resolves to a member inherited from BasePresenter, since
                                // this class declares none by that name. Data is forwarded even
                                // when it is null, so the view can receive a null model.
                                mView.zbbCourseData(data);
                            } else if (tBaseResponseData.getCode() == 406) {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors use BaseObserver's default handling.
                        super.onError(throwable);

                    }
                }
        );
    }


    //课件视频
    public void queryCourseVideoData(int courseWareId, int position, View view,int uploadstate,int uploadType,int uploadRestriction) {

        // Only courseWareId is sent. The position, the view and the three upload values never go
        // into the request; they are kept only to be passed back to the view with the result.
        Map<String, Object> json = new HashMap<>();

        json.put("courseWareId", courseWareId);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(json);

        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class)
                        .queryCourseVideo(
                                requestBody
                        ),
                new BaseObserver<BaseResponseData<CourseVideoModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseVideoModel> tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {
                                CourseVideoModel data = tBaseResponseData.getData();
                                // The captured arguments come back unchanged beside the data. A
                                // call for courseWareId 12 at position 3 reports back 12 and 3
                                // together with the same View instance.
                                mView.zbbCourseVideoData(data, position, courseWareId, view,uploadstate,uploadType,uploadRestriction);
                            } else if (tBaseResponseData.getCode() == 406) {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors use BaseObserver's default handling, so the view gets no video
                        // callback.
                        super.onError(throwable);

                    }
                }
        );
    }
}
