/*
 * Requests one page of course packages and forwards the CourseClassListModel payload to the view
 * on code 200, while other codes toast the server message. The presenter keeps no page state: each
 * call sends the given page as pageIndex with a page size of 10.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.CourseClassListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineCourseView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineCoursePresenter extends BasePresenter<IMineCourseView> {

    public MineCoursePresenter(IMineCourseView view) {
        super(view);
    }

    /**
     * The whole payload is passed on, so appending or replacing pages is left to queryDataResult
     * in the view.
     */
    public void queryCoursePackage(int page ) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);
        RequestBody body = RequestBodyUtil.getRequestBody(param);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryPackageList(body), new BaseObserver<BaseResponseData<CourseClassListModel>>() {
            @Override
            public void onNext(BaseResponseData<CourseClassListModel> baseResponseData) {
                try {
                    if (baseResponseData.getCode() == 200) {
                        CourseClassListModel data = baseResponseData.getData();
                        mView.queryDataResult(data);

                    } else {
                        ToastUtils.show(baseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // queryDataResult runs inside the try, so an exception thrown by the view
                    // callback is also caught and printed here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors signalled by the stream skip onNext and go to BaseObserver's handling
                // only.
                super.onError(e);
            }
        });
    }

}
