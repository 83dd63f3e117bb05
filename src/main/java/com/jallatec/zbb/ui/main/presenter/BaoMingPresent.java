/*
 * Presenter that sends two requests through the shared network service and reports results to its
 * IBaomingView. Each call is registered with addSubscribe. A response code of 200 runs the view
 * callback, and any other code shows the server message as a toast. Exceptions thrown while
 * handling are printed and dropped.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.BaoMingActivity.BaoMingBean;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IBaomingView;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BaoMingPresent extends BasePresenter<IBaomingView> {

    private IBaomingView mView;

    public BaoMingPresent(IBaomingView baoMingPresent) {
        super(baoMingPresent);
        mView = baoMingPresent;
    }

    /**
     * Sends className together with the value saved under the key "source" in ZbbSpUtil storage.
     * On success the view is only notified; no data is passed to it.
     */
    public void querySourcePackage(String className) {
        Map<String, Object> map = new HashMap<>();
        map.put("className", className);
        String source = ZbbSpUtil.getSaveStringData("source");
        map.put("source", source);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).sourcePackage(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData o) {
                try {
                    if (o.getCode() == 200) {
                        mView.sourcePackage();
                    } else {
                        ToastUtils.show(o.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Errors go only to the base observer's handling; the view gets no failure callback.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sends no request body. The response data, a BaoMingBean, is handed to countdownTime as
     * returned, without a null check.
     */
    public void quareCountdownTime(){
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).countdownTime(), new BaseObserver<BaseResponseData<BaoMingBean>>() {
            @Override
            public void onNext(BaseResponseData<BaoMingBean> o) {
                try {
                    if (o.getCode() == 200) {
                        mView.countdownTime(o.getData());
                    } else {
                        ToastUtils.show(o.getMsg());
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
