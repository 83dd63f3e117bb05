/*
 * Handles paying for the whole shopping cart: queryShopCarPayDetail loads the cart's payable
 * details, optionally with a coupon, and queryPay submits the payment. Both post through the
 * ShopServiceApi service from ZbbNetworkApi and subscribe with addSubscribe; code 200 replies
 * reach the IUpdateOrderView and other codes show the server message as a toast. queryPay calls
 * the same queryPayOrder endpoint as UpdateOrderOnlyPresenter.queryPay.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.pay.model.QueryPayForModel;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.jallatec.zbb.ui.shopping.view.IUpdateOrderView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   :订单更新支付
 * </pre>
 */
public class UpdateOrderPresenter extends BasePresenter<IUpdateOrderView> {

    public UpdateOrderPresenter(IUpdateOrderView mView) {
        super(mView);
    }

    /**
     * 购物车支付
     *
     * @param couponId 优惠券id
     */
    public void queryShopCarPayDetail(Integer couponId) {
        // The coupon id is the only field sent; no cart entries are listed, and a null couponId is
        // still put in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        Observable<BaseResponseData<OrderDetailModel>> payDetailObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryPayShopCarOrderDetail(body);
        addSubscribe(payDetailObservable, new BaseObserver<BaseResponseData<OrderDetailModel>>() {
            @Override
            public void onNext(BaseResponseData<OrderDetailModel> tBaseResponseData) {

                if (tBaseResponseData.getCode() == 200) {
                    OrderDetailModel data = tBaseResponseData.getData();
                    mView.payShopCarDetailData(data);
                } else {
                    ToastUtils.show(tBaseResponseData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view is told of a failed detail load before the base handling runs;
                // queryPay's onError below skips this step.
                mView.queryError();
                super.onError(e);

            }
        });

    }

    /**
     * 发起支付
     */
    public void queryPay(QueryPayForModel model) {
        // The payment body comes straight from the QueryPayForModel, so what is paid depends
        // entirely on what the caller set in it.
        RequestBody body = RequestBodyUtil.getRequestBody(model);
        Observable<BaseResponseData<PayForBackModel>> payObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryPayOrder(body);
        addSubscribe(payObservable, new BaseObserver<BaseResponseData<PayForBackModel>>() {
            @Override
            public void onNext(BaseResponseData<PayForBackModel> tBaseResponseData) {
                if (tBaseResponseData.getCode() == 200) {
                    mView.payForResult(tBaseResponseData.getData());
                } else {
                    ToastUtils.show(tBaseResponseData.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
