/*
 * Presenter that requests one page of the lollipop list and hands the returned StarModel to
 * ILollipopView. It keeps no view field of its own and reaches the view through mView, which this
 * class does not declare.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.StarModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.ILollipopView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class  LollipopPresenter extends BasePresenter<ILollipopView> {

    public LollipopPresenter(ILollipopView collectionView) {
        super(collectionView);
    }

    public void queryMineLollipopData(int current) {
        Map<String, Object> map = new HashMap<>();
        // current is sent unchanged along with a fixed size of 10, so callers vary only current.
        map.put("current", current);
        map.put("size", 10);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryLollipopList(body), new BaseObserver<BaseResponseData<StarModel>>() {
            @Override
            public void onNext(BaseResponseData<StarModel> o) {
                try {
                    if (o.getCode() == 200) {
                        StarModel data = o.getData();
                        // The whole response model is passed on without a null check. Any other
                        // code shows the server message as a toast.
                        mView.setLollipopListData(data);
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
