/*
 * Backs an ISureOrderView with three ShoppingServiceApi calls: loading a product's specification
 * list by goodsId, loading an address with no arguments, and submitting a product id, address id
 * and specification id together. Each call builds its request the same way and hands the call and
 * an observer to addSubscribe. On code 200 the observer calls one view method; otherwise it toasts
 * the server's msg. querySaveInfo takes plain ids and does not check them against what the other
 * two calls loaded, so the caller decides the order.
 */
package com.jallatec.zbb.ui.BuyGoods.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.AddressInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsNormsInfoBean;
import com.jallatec.zbb.ui.BuyGoods.view.ISureOrderView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SureOrderPresenter extends BasePresenter<ISureOrderView> {
    private ISureOrderView mView;
    public SureOrderPresenter(ISureOrderView view) {
        super(view);
        mView=view;
    }
    //商品规格类型
    public void queryGoodsNormsInfo(int goodsId) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same goodsId key as the detail request; the reply's list is unwrapped before it
        // reaches the view.
        params.put("goodsId",goodsId);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryGoodsNormsInfo(body), new BaseObserver<BaseResponseData<GoodsNormsInfoBean>>() {
            @Override
            public void onNext(BaseResponseData<GoodsNormsInfoBean> goodsNormsInfoBeanBaseResponseData) {
                try {
                    if (goodsNormsInfoBeanBaseResponseData.getCode() == 200) {
                        // data.list is passed on as it is. A null data throws inside the try and
                        // ends silently, with no view call and no toast.
                        mView.setGoodsNormsInfo(goodsNormsInfoBeanBaseResponseData.getData().getList());
                    } else {
                        ToastUtils.show(goodsNormsInfoBeanBaseResponseData.getMsg());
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
    //保存兑换信息
    public void querySaveInfo(int goodsId,int addressId, int goodsNormsId) {
        Map<String, Object> params = new HashMap<>();
        // All three ids are plain ints with no sentinel handling here. A caller that has not yet
        // picked an address or specification still sends whatever value it holds.
        params.put("goodsId",goodsId);
        params.put("addressId",addressId);
        params.put("goodsNormsId",goodsNormsId);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .querySaveInfo(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData baseResponseData) {
                try {
                    if (baseResponseData.getCode() == 200) {
                        // Success carries no payload to the view; only the response code is
                        // inspected.
                        mView.saveInfo();
                    } else {
                        ToastUtils.show(baseResponseData.getMsg());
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
    //默认地址
    public void queryAddressInfo() {
        // No request body is sent, so the server decides which address to return; the nested info
        // object is unwrapped for the view.
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryAddressInfo(), new BaseObserver<BaseResponseData<AddressInfoBean>>() {
            @Override
            public void onNext(BaseResponseData<AddressInfoBean> addressInfoBeanBaseResponseData) {
                try {
                    if (addressInfoBeanBaseResponseData.getCode() == 200) {
                        mView.setAddressInfo(addressInfoBeanBaseResponseData.getData().getInfo());
                    } else {
                        ToastUtils.show(addressInfoBeanBaseResponseData.getMsg());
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
