/*
 * Loads one order's details for an IOrderDetailsView. queryOrderPayDetail wraps the order number
 * in a request body, posts it through the ShopServiceApi service obtained from ZbbNetworkApi, and
 * subscribes with addSubscribe so the base presenter handles the subscription. A reply with code
 * 200 that carries an order detail is handed to the view; any other code shows the server's
 * message as a toast.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.shopping.model.OrderDetailsModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.jallatec.zbb.ui.shopping.view.IOrderDetailsView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   :订单详情
 * </pre>
 */
public class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {

    public OrderDetailsPresenter(IOrderDetailsView mView) {
        super(mView);
    }

    /**
     * @param outTradeNo 订单号
     */
    public void queryOrderPayDetail(String outTradeNo) {
        // The order number is sent under the key outTradeNo in the body that RequestBodyUtil
        // builds from this map.
        Map<String, Object> map = new HashMap<>();
        map.put("outTradeNo", outTradeNo);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        Observable<BaseResponseData<OrderDetailsModel>> payDetailObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryMineOrderDetail(body);
        addSubscribe(payDetailObservable, new BaseObserver<BaseResponseData<OrderDetailsModel>>() {
            @Override
            public void onNext(BaseResponseData<OrderDetailsModel> orderDetailModelBaseResponseData) {

                if (orderDetailModelBaseResponseData.getCode() == 200) {
                    try {
                        // If getData() returns null, data.getOrderDetail() throws a
                        // NullPointerException, which the catch below prints, so the view gets no
                        // callback.
                        OrderDetailsModel data = orderDetailModelBaseResponseData.getData();
                        OrderDetailsModel.OrderDetailBean orderDetail = data.getOrderDetail();
                        if (orderDetail != null) {
                            mView.orderPayDetailData(orderDetail);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.show(orderDetailModelBaseResponseData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures go only to the base observer's handling; the view is not
                // notified here.
                super.onError(e);

            }
        });

    }
}
