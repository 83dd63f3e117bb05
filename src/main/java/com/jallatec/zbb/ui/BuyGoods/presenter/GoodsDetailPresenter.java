/*
 * Loads one product's details by id from ShoppingServiceApi and passes them to an
 * IGoodsDetailView. The id becomes a RequestBody, and the call and an observer go to addSubscribe.
 * A response code of 200 delivers the data; any other code toasts the server's msg.
 */
package com.jallatec.zbb.ui.BuyGoods.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.ui.BuyGoods.view.IGoodsDetailView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class GoodsDetailPresenter extends BasePresenter<IGoodsDetailView> {

    private IGoodsDetailView mView;
    public GoodsDetailPresenter(IGoodsDetailView view) {
        super(view);
        mView=view;
    }

    //获取商品详情
    public void queryGoodsDetail(int goodsId) {
        Map<String, Object> params = new HashMap<>();
        // goodsId is the only field sent, and the key must match the server's field name exactly.
        params.put("goodsId",goodsId);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryGoodsDetail(body), new BaseObserver<BaseResponseData<GoodsDetailBean>>() {
            @Override
            public void onNext(BaseResponseData<GoodsDetailBean> goodsDetailBeanBaseResponseData) {
                try {
                    if (goodsDetailBeanBaseResponseData.getCode() == 200) {
                        // Unlike the address calls, the whole data object is passed on without
                        // unwrapping, so a null data reaches the view as null.
                        mView.setGoodsDetail(goodsDetailBeanBaseResponseData.getData());
                    } else {
                        ToastUtils.show(goodsDetailBeanBaseResponseData.getMsg());
                    }
                }catch (Exception e){
                    // Exceptions thrown by the view callback are only printed here; the user sees
                    // no message.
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
