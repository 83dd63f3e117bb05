/*
 * Fetches how many users are studying a course and their avatars, and passes the result to an
 * ICourseVideoView. queryWatcherNum sends a bodyless POST through CourseVideoServiceApi and
 * registers it with addSubscribe. On code 200 the CourseWatcherModel goes to watcherData; any
 * other code shows the server message as a toast instead. Errors go to BaseObserver's own
 * handling.
 */
package com.jallatec.zbb.ui.video.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.video.model.CourseWatcherModel;
import com.jallatec.zbb.ui.video.net.CourseVideoServiceApi;
import com.jallatec.zbb.ui.video.view.ICourseVideoView;
import com.hjq.toast.ToastUtils;

/*
 * 课程页面请求
 */

public class CourseVideoPresenter extends BasePresenter<ICourseVideoView> {

    public CourseVideoPresenter(ICourseVideoView view) {
        super(view);
    }

    /**
     * 查询正在学习的人数
     */
    public void queryWatcherNum() {
        addSubscribe(ZbbNetworkApi.getService(CourseVideoServiceApi.class).queryWatcherNum(), new BaseObserver<BaseResponseData<CourseWatcherModel>>() {

            @Override
            public void onNext(BaseResponseData<CourseWatcherModel> model) {
                if(model.getCode()==200){
                    CourseWatcherModel data  = model.getData();
                    // mView is the view given to the constructor and kept by BasePresenter.
                    mView.watcherData(data);
                }else {
                    ToastUtils.show(model.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
