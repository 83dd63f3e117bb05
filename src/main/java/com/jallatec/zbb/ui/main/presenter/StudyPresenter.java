/*
 * Requests a page of course packages from MainServiceApi.queryCourseListData for IStudyView.
 * queryCourseFragmentData builds the parameters, subscribes through addSubscribe from
 * BasePresenter and checks the response code in onNext. Both the 406 and the default branch show
 * the server's message; the 200 branch reads the payload into a local.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IStudyView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class StudyPresenter extends BasePresenter<IStudyView> {
    /**
     * Stores the view given to the constructor; the callback below never calls it.
     */
    private IStudyView mineView;

    public StudyPresenter(IStudyView mineView) {
        super(mineView);
        this.mineView = mineView;
    }


    /**
     * 查询课程套餐包列表
     */
    public void queryCourseFragmentData(int pageIndex) {
        Map<String, Object> paramMap = new HashMap<>();
        // packageType is fixed at 1. This endpoint takes pageIndex and pageSize rather than
        // current and size, so queryCourseFragmentData(2) sends packageType=1, pageIndex=2 and
        // pageSize=10.
        paramMap.put("packageType", 1);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(paramMap);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryCourseListData(requestBody), new BaseObserver<BaseResponseData<CourseListModel>>() {

            @Override
            public void onNext(BaseResponseData<CourseListModel> response) {
                try {
                    if (response.getCode() == 200) {
                        CourseListModel data = response.getData();

                    } else if (response.getCode() == 406) {
                        // Code 406 gets the same toast as every other non-200 code.
                        ToastUtils.show(response.getMsg());

                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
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
