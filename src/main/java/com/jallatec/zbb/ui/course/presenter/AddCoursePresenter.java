/*
 * Sends a request to add a course plan. The activity's AddCoursePlanModel is serialized into a
 * request body and posted through the course service, and the presenter's addSubscribe runs the
 * call. A response code of 200 tells the view the plan was added; any other code shows the
 * server's message as a toast. Transport failures go to the shared BaseObserver error handling.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.activity.AddCoursePlanActivity;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.net.CourseServiceApi;
import com.jallatec.zbb.ui.course.view.IAddCourseView;
import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

public class AddCoursePresenter extends BasePresenter<IAddCourseView> {
    public AddCoursePresenter(IAddCourseView mView) {
        super(mView);
    }


    public void queryAddCoursePlan(AddCoursePlanActivity.AddCoursePlanModel classPlanListBean){
        RequestBody requestBody = RequestBodyUtil.getRequestBody(classPlanListBean);
        // The observer is handed to addSubscribe together with the call, so the presenter's base
        // class manages the subscription.
        addSubscribe(ZbbNetworkApi.getService(CourseServiceApi.class).queryAddCoursePlan(requestBody),
                new BaseObserver<BaseResponseData<CourseClassListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseClassListModel> courseClassListModelBaseResponseData) {
                        try {
                            int code = courseClassListModelBaseResponseData.getCode();
                            // Only code 200 counts as success. The response's CourseClassListModel
                            // data is never read, because the view just needs the success signal.
                            if (code== 200){
                                mView.addPlanSuccess();
                            }else {
                                ToastUtils.show(courseClassListModelBaseResponseData.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to BaseObserver. This override only
                        // delegates to it.
                        super.onError(e);
                    }
                });
    }
}
