/*
 * Requests the course list from queryMineCourse and checks the wrapped response code. The call is
 * registered through addSubscribe from BasePresenter with a BaseObserver. Its onNext reads the
 * code and shows the server message as a toast for any code other than 200, and its onError defers
 * to the base handler.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMainCourseView;
import com.hjq.toast.ToastUtils;

public class MainCoursePresenter extends BasePresenter<IMainCourseView> {

    /**
     * Holds the view passed to the constructor, typed as IMainCourseView.
     */
    private IMainCourseView mineView;


    public MainCoursePresenter(IMainCourseView view) {
        super(view);
        this.mineView = view;
    }

    public void queryCourseFragmentData() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryMineCourse(), new BaseObserver<BaseResponseData<CourseListModel>>() {
            @Override
            public void onNext(BaseResponseData<CourseListModel> CourseListModelBaseResponseData) {
                try {
                    // Codes are compared against 200 and 406, and every code other than 200 ends
                    // in a toast of the server's msg text.
                    if (CourseListModelBaseResponseData.getCode() == 200) {
                        CourseListModel courseListModel =  CourseListModelBaseResponseData.getData();
                    } else if (CourseListModelBaseResponseData.getCode() == 406) {
                        ToastUtils.show(CourseListModelBaseResponseData.getMsg());
                    } else {
                        ToastUtils.show(CourseListModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the response is printed and swallowed
                    // here, so it never leaves onNext.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors signalled by the stream arrive here instead of onNext and are left
                // entirely to BaseObserver.
                super.onError(e);
            }
        });
    }
}
