/*
 * Fetches the popularity list from MainServiceApi and hands it to the view. quarePopularity passes
 * the request and an anonymous BaseObserver to addSubscribe from BasePresenter. When the response
 * code is 200, onNext forwards getData().getList() to setPopularityData. Any other code only shows
 * the server's message as a toast.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IPopularityView;
import com.hjq.toast.ToastUtils;

public class PopularityPresenter extends BasePresenter<IPopularityView> {

    /**
     * The same view is also given to the superclass; it is kept here so the anonymous observer can
     * call it directly.
     */
    private IPopularityView mView;

    public PopularityPresenter(IPopularityView mView) {
        super(mView);
        this.mView = mView;
    }


    /**
     * 人气榜单
     */
    public void quarePopularity() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryPopularity(), new BaseObserver<BaseResponseData<PopularityModel>>() {

            @Override
            public void onNext(BaseResponseData<PopularityModel> response) {
                try {
                    if (response.getCode() == 200) {
                        PopularityModel data = response.getData();
                        // If getData() returns null, getList() throws, the catch below prints the
                        // trace, and the view gets no call.
                        mView.setPopularityData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures are left entirely to BaseObserver's own handling.
                super.onError(e);
            }
        });
    }

}
