/*
 * Presenter for the open-class screen. It builds each request as a map, turns it into a body with
 * RequestBodyUtil, and subscribes through addSubscribe with a BaseObserver. List replies with code
 * 200 pass their page records to the view, and any other code shows the server message as a toast.
 * The click report is sent without handling its reply.
 */
package com.jallatec.zbb.ui.openclass.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.openclass.api.OpenClassService;
import com.jallatec.zbb.ui.openclass.model.OpenClassModel;
import com.jallatec.zbb.ui.openclass.view.IOpenClassView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OpenClassPresenter extends BasePresenter<IOpenClassView> {
    private IOpenClassView mView;
    public OpenClassPresenter(IOpenClassView mView) {
        super(mView);
        // Keeps its own typed reference to the view as well as passing it to the base presenter,
        // and the callbacks below use this reference.
        this.mView = mView;
    }
    /**
     * 公开课列表
     */
    public void queryOpenClassData(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // The page size is fixed at 10 rows per request.
        params.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(
                OpenClassService.class).queryRatingWord(requestBody), new BaseObserver<BaseResponseData<OpenClassModel>>() {

            @Override
            public void onNext(BaseResponseData<OpenClassModel> data) {
                try {

                if (data.getCode() == 200) {
                    OpenClassModel openClassModel = data.getData();
                    // A null data or page object throws here. The catch below prints it, so the
                    // view receives nothing for this reply.
                    List<OpenClassModel.PageBean.RecordsBean> records =  openClassModel.getPage().getRecords();
                    mView.openClassDataResult(records);
                } else {
                    ToastUtils.show(data.getMsg());
                }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                // Transport errors go only to BaseObserver's own handling, and the view is not
                // called.
                super.onError(e);
            }
        });
    }

    /**
     * 点击公开课
     */
    public void queryClickOpenClass(int contentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId",contentId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(
                MainServiceApi.class).queryClickOpenClass(requestBody), new BaseObserver<BaseResponseData>() {


            // Both callbacks are empty, so a failed or successful click report has no visible
            // effect.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseResponseData data) {


            }
        });
    }
}
