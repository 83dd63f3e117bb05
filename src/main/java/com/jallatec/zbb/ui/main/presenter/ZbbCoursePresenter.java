/*
 * Fetches a page of all course packages from MainServiceApi.queryZbbCourse for IZbbCourseView. It
 * passes the MainZbbCourseModel to zbbCourseData. The request goes through addSubscribe from
 * BasePresenter. On code 200 the model is handed to the view; both 406 and any other code only
 * toast the server message.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.MainZbbCourseModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IZbbCourseView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ZbbCoursePresenter extends BasePresenter<IZbbCourseView> {
    /**
     * Holds the constructor's view. The callback calls mView, which is not declared in this file
     * and so comes from the inherited type.
     */
    private IZbbCourseView mineView;

    public ZbbCoursePresenter(IZbbCourseView mineView) {
        super(mineView);
        this.mineView = mineView;
    }


    /**
     * 所有课程套餐包
     */
    public void queryCourseFragmentData(int pageIndex) {
        Map<String, Object> paramMap = new HashMap<>();
        // accountId is always sent as an empty string literal. The page fields use pageIndex and
        // pageSize, so queryCourseFragmentData(1) sends pageIndex=1 and pageSize=10.
        paramMap.put("accountId", "");
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(paramMap);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryZbbCourse(requestBody), new BaseObserver<BaseResponseData<MainZbbCourseModel>>() {

            @Override
            public void onNext(BaseResponseData<MainZbbCourseModel> response) {
                try {
                    if (response.getCode() == 200) {
                        MainZbbCourseModel data = response.getData();
                        // The whole model is forwarded, not an extracted list.
                        mView.zbbCourseData(data);
                    } else if (response.getCode() == 406) {
                        // Handled exactly like the default branch below: a toast and no view call.
                        ToastUtils.show(response.getMsg());

                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while handling, such as a failing view callback, is printed
                    // and swallowed.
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
