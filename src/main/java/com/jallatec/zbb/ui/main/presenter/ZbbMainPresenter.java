/*
 * Fetches app version info and square advertisements for the main screen and passes successful
 * results to the IZbbMainView held in mView. Each public method builds its request, hands it to
 * addSubscribe with a BaseObserver, and checks the response code in onNext. Code 200 forwards the
 * data to the view, and any other code shows the server message as a toast. An exception thrown
 * while handling a reply is caught and printed, and the view then gets no callback.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.CheckVersionBean;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IZbbMainView;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ZbbMainPresenter extends BasePresenter<IZbbMainView> {


    /**
     * Passes the view up to BasePresenter; the observers below reach it through the mView field,
     * not through this parameter.
     */
    public ZbbMainPresenter(IZbbMainView mView) {
        super(mView);
    }

    public void queryVersion() {
        Map<String, Object> map = new HashMap<>();
        // The only body field is the channel, read from the string saved under the "source" key.
        map.put("channel",  ZbbSpUtil.getSaveStringData("source"));
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        // Posts the body to the API's queryVersion2 endpoint; the no-argument queryVersion2 method
        // below calls the queryVersion endpoint instead.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryVersion2(requestBody), new BaseObserver<BaseResponseData<CheckVersionBean>>() {
            @Override
            public void onNext(BaseResponseData<CheckVersionBean> model) {
                try {
                    if (model.getCode() == 200) {
                        CheckVersionBean checkVersionBean = model.getData();
                        // Only the info part reaches the view; if getData returns null, the
                        // exception is caught below and nothing is shown.
                        mView.getVersion(checkVersionBean.getInfo());
                    } else if (model.getCode() == 406) {
                        ToastUtils.show(model.getMsg());
                    } else {
                        ToastUtils.show(model.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors get only BaseObserver's default handling; the view receives no callback.
                super.onError(e);
            }
        });
    }

    //区分广场广告
    public void quareAdvertListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "1");
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryAdvert(requestBody), new BaseObserver<BaseResponseData<SquareAdvertDataModel>>() {
            @Override
            public void onNext(BaseResponseData<SquareAdvertDataModel> model) {
                try {
                    if (model.getCode() == 200) {
                        SquareAdvertDataModel squareAdvertDataModel = model.getData();
                        // Unlike the version queries, the whole model is forwarded, so a null
                        // payload reaches the view as null.
                        mView.setAdvertListData(squareAdvertDataModel);
                    } else {
                        ToastUtils.show(model.getMsg());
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

    public void queryVersion2() {
        // Sends no request body, so no channel is included; replies are handled the same way as in
        // queryVersion.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryVersion(), new BaseObserver<BaseResponseData<CheckVersionBean>>() {
            @Override
            public void onNext(BaseResponseData<CheckVersionBean> model) {
                try {
                    if (model.getCode() == 200) {
                        CheckVersionBean checkVersionBean = model.getData();
                        mView.getVersion(checkVersionBean.getInfo());
                    } else if (model.getCode() == 406) {
                        ToastUtils.show(model.getMsg());
                    } else {
                        ToastUtils.show(model.getMsg());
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
