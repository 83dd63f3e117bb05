/*
 * Fetches one page of detail records of a given type from ShoppingServiceApi and hands the page to
 * an IMingxiView. The caller supplies the page number and type, and the page size is fixed here.
 * Code 200 delivers the data; any other code toasts the server's msg, and exceptions inside the
 * handler are printed and dropped.
 */
package com.jallatec.zbb.ui.BuyGoods.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopDetailInfoBean;
import com.jallatec.zbb.ui.BuyGoods.view.IMingxiView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MingXiPresenter extends BasePresenter<IMingxiView> {

    private  IMingxiView mView;
    public MingXiPresenter(IMingxiView view) {
        super(view);
        mView=view;
    }
    //明细记录
    public void queryLollipopDetailInfo(int current, int lollipopType) {
        Map<String, Object> params = new HashMap<>();
        // current is passed straight through as the page number. This class keeps no paging state,
        // so the caller decides which page to ask for next.
        params.put("current",current);
        params.put("lollipopType",lollipopType);
        // The page size is fixed at 10, so changing it here changes the page length for every
        // caller of this method.
        params.put("size",10);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryLollipopDetailInfo(body), new BaseObserver<BaseResponseData<LollipopDetailInfoBean>>() {
            @Override
            public void onNext(BaseResponseData<LollipopDetailInfoBean> lollipopDetailInfoBeanBaseResponseData) {
                try {
                    if (lollipopDetailInfoBeanBaseResponseData.getCode() == 200) {
                        // The whole page object is passed to the view; nothing here merges it with
                        // earlier pages.
                        mView.setlollipopDetailInfo(lollipopDetailInfoBeanBaseResponseData.getData());
                    } else {
                        ToastUtils.show(lollipopDetailInfoBeanBaseResponseData.getMsg());
                    }
                }catch (Exception e){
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
