/*
 * Loads one page of the user's favourites from MainServiceApi.queryStarList and passes the whole
 * StarModel to IStarView. The constructor stores no view of its own. The mView used in the
 * callback is not declared in this class, so it is reached through the inherited type. A non-200
 * code only shows the server's message.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.StarModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IStarView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class StarPresenter extends BasePresenter<IStarView> {


    public StarPresenter(IStarView view) {
        super(view);
    }


    /**
     * 我的收藏
     */
    public void queryMineStarData(int current) {
        // The caller's page number goes in current with a fixed size of 10, so
        // queryMineStarData(1) sends current=1 and size=10.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("current", current);
        paramMap.put("size", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(paramMap);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryStarList(requestBody), new BaseObserver<BaseResponseData<StarModel>>() {

            @Override
            public void onNext(BaseResponseData<StarModel> response) {
                try {
                    if (response.getCode() == 200) {
                        StarModel data = response.getData();

                        // The whole model is forwarded, so the view receives any paging fields
                        // alongside the records.
                        mView.setStarListData(data);
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    // A failure inside the callback is printed and the view gets no call.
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
