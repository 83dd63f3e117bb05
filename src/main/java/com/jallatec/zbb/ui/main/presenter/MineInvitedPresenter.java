/*
 * Requests a page of records from queryGetSharePeople and passes the nested GetSharePeopleBean,
 * not the whole model, to getShareData. For any code other than 200, including 406, the server
 * message is toasted and the view gets no callback. Stream errors fall through to BaseObserver's
 * onError.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.GetSharePeopleModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineInvitedView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineInvitedPresenter extends BasePresenter<IMineInvitedView> {
    public MineInvitedPresenter(IMineInvitedView view) {
        super(view);
    }

    /**
     * page is sent as pageIndex with pageSize fixed at 10, and the presenter keeps no record of
     * which pages have been loaded.
     */
    public void querySharePeople(int page) {

        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);
        RequestBody body = RequestBodyUtil.getRequestBody(param);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryGetSharePeople(body), new BaseObserver<BaseResponseData<GetSharePeopleModel>>() {
            @Override
            public void onNext(BaseResponseData<GetSharePeopleModel> getSharePeopleModelBaseResponseData) {
                try {
                    if (getSharePeopleModelBaseResponseData.getCode() == 200) {
                        // getData() is dereferenced before getGetSharePeople(), so a missing
                        // payload throws inside the try and ends in printStackTrace with no view
                        // call.
                        GetSharePeopleModel.GetSharePeopleBean data = getSharePeopleModelBaseResponseData.getData().getGetSharePeople();
                        // Unlike the collection list, the bean is forwarded without a null check.
                        mView.getShareData(data);
                    } else if (getSharePeopleModelBaseResponseData.getCode() == 406) {
                        ToastUtils.show(getSharePeopleModelBaseResponseData.getMsg());
                    } else {
                        ToastUtils.show(getSharePeopleModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions from the view callback are swallowed here as well, because
                    // getShareData runs inside the try.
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
