/*
 * Fetches the first page of course packages for the course screen and hands the whole returned
 * model to the ICourseView. The request body is fixed at packageType 1, pageIndex 0 and pageSize
 * 10, so each call asks for the same first ten entries. Any code other than 200 shows the server
 * message as a toast instead of updating the view.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.ICourseView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CoursePresenter extends BasePresenter<ICourseView> {

    /**
     * Same view passed to the base class, kept for use inside the observer.
     */
    private ICourseView mineView;

    public CoursePresenter(ICourseView view) {
        super(view);
        this.mineView = view;
    }

    /**
     * 获取课程数据
     */
    public void queryCourseFragmentData() {
        Map<String, Object> map = new HashMap<>();
        map.put("packageType", 1);
        map.put("pageIndex", 0);
        map.put("pageSize", 10);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryCourseListData(requestBody), new BaseObserver<BaseResponseData<CourseListModel>>() {
            @Override
            public void onNext(BaseResponseData<CourseListModel> data) {
                try {
                    if (data.getCode() == 200) {
                        CourseListModel courseData = data.getData();
                        mineView.setBuildCourseData(courseData);
                    } else if (data.getCode() == 406) {
                        ToastUtils.show(data.getMsg());
                    } else {
                        ToastUtils.show(data.getMsg());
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
