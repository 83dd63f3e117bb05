/*
 * Presenter for the course plan screen. It issues four course-service requests: the first page of
 * packages, the list of existing plans, deleting a plan by id, and adding a plan. Each response is
 * checked for code 200 before the matching view callback runs; any other code shows the server
 * message in a toast. Each onNext is wrapped in try/catch, so a missing nested field prints a
 * stack trace instead of reaching the view.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.course.model.CoursePlanModel;
import com.jallatec.zbb.ui.course.model.CoursePlanNameModel;
import com.jallatec.zbb.ui.course.net.CourseServiceApi;
import com.jallatec.zbb.ui.course.view.ICoursePlanView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CoursePlanPresenter extends BasePresenter<ICoursePlanView> {

    /**
     * This private field hides the base class's mView. The constructor passes the same view to
     * super and also stores it here, so calls in this class use this copy.
     */
    private ICoursePlanView mView;

    public CoursePlanPresenter(ICoursePlanView mView) {
        super(mView);
        this.mView = mView;
    }
    /**
     * The request parameters are fixed: package type 1, page index 0, page size 10. The view
     * therefore only ever receives at most the first ten package records.
     */
    public void queryCoursePackageList(){
        Map<String, Object> params = new HashMap<>();
        params.put("packageTypeId", 1);
        params.put("pageIndex", 0);
        params.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(CourseServiceApi.class).queryPackageList(requestBody),
                new BaseObserver<BaseResponseData<CoursePlanNameModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CoursePlanNameModel> coursePlanNameModelBaseResponseData) {
                        try {
                            int code = coursePlanNameModelBaseResponseData.getCode();
                            if (code == 200){
                                // The records are reached through data, then packageList, then
                                // records. A null at any level throws inside the try, which only
                                // prints the stack trace, so packageName is not called.
                                CoursePlanNameModel coursePlanNameModelBaseResponseDataData = coursePlanNameModelBaseResponseData.getData();
                                CoursePlanNameModel.PackageListBean packageList = coursePlanNameModelBaseResponseDataData.getPackageList();
                                List<CoursePlanNameModel.PackageListBean.RecordsBean> records = packageList.getRecords();
                                mView.packageName(records);
                            } else if (code ==406){
                                ToastUtils.show(coursePlanNameModelBaseResponseData.getMsg());
                            }else {
                                ToastUtils.show(coursePlanNameModelBaseResponseData.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void queryCoursePlanList(){
        // This call takes no request body, unlike the other three. Its data holds the plan list
        // directly, without a paging wrapper.
        addSubscribe(ZbbNetworkApi.getService(CourseServiceApi.class).queryCoursePlanList(),
                new BaseObserver<BaseResponseData<CoursePlanModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CoursePlanModel> coursePlanModelBaseResponseData) {
                        try {
                            int code = coursePlanModelBaseResponseData.getCode();
                            if (code == 200){
                                CoursePlanModel coursePlanModelBaseResponseDataData = coursePlanModelBaseResponseData.getData();
                                List<CoursePlanModel.ClassPlanListBean> records = coursePlanModelBaseResponseDataData.getClassPlanList();
                                mView.coursePlanList(records);
                            }else {
                                ToastUtils.show(coursePlanModelBaseResponseData.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The plan id is sent as a one-entry map under the key "planId". On code 200 only
     * deletePlanSuccess is signalled, so the view itself decides whether to reload the list.
     */
    public void queryDeleteCoursePlan(int planId){
        Map<String, Object> params = new HashMap<>();
        params.put("planId", planId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(CourseServiceApi.class).queryDeleteCoursePlan(requestBody),
                new BaseObserver<BaseResponseData<CourseClassListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseClassListModel> courseClassListModelBaseResponseData) {
                        try {
                            int code = courseClassListModelBaseResponseData.getCode();
                            if (code== 200){
                                mView.deletePlanSuccess();
                            }else {
                                ToastUtils.show(courseClassListModelBaseResponseData.getMsg());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * This uses the same service endpoint as AddCoursePresenter, but the body is built from a
     * CoursePlanModel.ClassPlanListBean. On success the view gets addPlanSuccess.
     */
    public void queryAddCoursePlan(CoursePlanModel.ClassPlanListBean classPlanListBean){
        RequestBody requestBody = RequestBodyUtil.getRequestBody(classPlanListBean);
        addSubscribe(ZbbNetworkApi.getService(CourseServiceApi.class).queryAddCoursePlan(requestBody),
                new BaseObserver<BaseResponseData<CourseClassListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<CourseClassListModel> courseClassListModelBaseResponseData) {
                        try {
                            int code = courseClassListModelBaseResponseData.getCode();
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
                        super.onError(e);
                    }
                });
    }
}
