/*
 * Handles paying for a single course: queryPayDetail asks the server for the payable details of
 * one course and shows them, and queryPay submits a payment and hands the server's result to the
 * view. Both build a RequestBody through RequestBodyUtil, call ShopServiceApi via ZbbNetworkApi
 * and subscribe with addSubscribe. Code 200 replies go to the IUpdateOrderOnlyView; other codes
 * are toasted with the server message.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.pay.model.PayForBackModel;
import com.jallatec.zbb.pay.model.QueryPayForModel;
import com.jallatec.zbb.ui.course.model.PayCourseModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.jallatec.zbb.ui.shopping.view.IUpdateOrderOnlyView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   :订单支付回显
 * </pre>
 */
public class UpdateOrderOnlyPresenter extends BasePresenter<IUpdateOrderOnlyView> {

    public UpdateOrderOnlyPresenter(IUpdateOrderOnlyView mView) {
        super(mView);
    }

    /**
     * @param courseId  课程id
     * @param goodsType 商品类型
     * @param catalog   目录
     * @param couponId  优惠券id
     */
    public void queryPayDetail(int courseId, int goodsType, String catalog, Integer couponId) {
        // All four arguments go into the body under their own names; couponId is an Integer, so a
        // caller without a coupon can pass null and the key is still put, since HashMap accepts
        // null values.
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("goodsType", goodsType);
        map.put("catalog", catalog);
        map.put("couponId", couponId);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        Observable<BaseResponseData<PayCourseModel>> payDetailObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryPayOrderDetail(body);
        addSubscribe(payDetailObservable, new BaseObserver<BaseResponseData<PayCourseModel>>() {
            @Override
            public void onNext(BaseResponseData<PayCourseModel> tBaseResponseData) {

                if (tBaseResponseData.getCode() == 200) {
                    mView.payDetailData(tBaseResponseData.getData());
                } else {
                    ToastUtils.show(tBaseResponseData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // queryError is called before the base handling, so the view hears of a failed
                // detail load; a failed queryPay does not call it.
                mView.queryError();
                super.onError(e);

            }
        });

    }

    /**
     * 发起支付
     */
    public void queryPay(QueryPayForModel model) {
        // Unlike the detail request, the payment body is built from the whole QueryPayForModel
        // rather than a map, so its fields decide what the server receives.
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
