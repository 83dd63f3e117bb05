/*
 * Drives the shopping-cart screen: it loads the cart, deletes one course from it and clears it,
 * each through the ShopServiceApi service obtained from ZbbNetworkApi. Each request is subscribed
 * via addSubscribe with a BaseObserver, so the base presenter handles the subscription. Replies
 * with code 200 call back into the IShoppingCarView, other codes show the server message as a
 * toast, and transport errors fall through to the base observer's onError.
 */
package com.jallatec.zbb.ui.shopping.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.shopping.model.GetShopCarDataModel;
import com.jallatec.zbb.ui.shopping.net.ShopServiceApi;
import com.jallatec.zbb.ui.shopping.view.IShoppingCarView;
import com.jallatec.zbb.utils.LogUtils;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   :购物车
 * </pre>
 */
public class ShoppingCarPresenter extends BasePresenter<IShoppingCarView> {

    public ShoppingCarPresenter(IShoppingCarView mView) {
        super(mView);
    }

    /**
     * 查询购物车
     */
    public void querySearchShoppingCar() {

        // querySearch takes no body, so no map or RequestBody is built for this request.
        Observable<BaseResponseData<GetShopCarDataModel>> addObservable = ZbbNetworkApi.getService(ShopServiceApi.class).querySearch();
        addSubscribe(addObservable, new BaseObserver<BaseResponseData<GetShopCarDataModel>>() {

            @Override
            public void onNext(BaseResponseData<GetShopCarDataModel> tBaseResponseData) {
                if (tBaseResponseData.getCode() == 200) {
                    GetShopCarDataModel data = tBaseResponseData.getData();
                    // The payload goes to the view as returned, with no null check, so a 200 reply
                    // without data reaches the view as null.
                    mView.payShopCarDetailData(data);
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


    /**
     * 删除课程
     */
    public void queryDelShoppingCar(int shopcartId) {
        Map<String, Object> map = new HashMap<>();
        // Only the single cart entry named by shopcartId is sent, so deleting several entries
        // takes one call per id.
        map.put("shopcartId", shopcartId);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        Observable<BaseResponseData> delObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryDelete(body);
        addSubscribe(delObservable, new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData baseResponseData) {
                // The view is told about the deletion only on code 200; other codes show a toast.
                if (baseResponseData.getCode() == 200) {
                    mView.deleteCourseData();
                } else {
                    ToastUtils.show(baseResponseData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and then passed to the base handling, like the other
                // requests in this class.
                LogUtils.e("  tag  ", e.getMessage());
                super.onError(e);

            }
        });
    }

    /**
     * 清空
     */
    public void queryClearShoppingCar(String from) {

        Map<String, Object> map = new HashMap<>();
        // The from value is the only field sent to the clear endpoint; it is passed through
        // unchanged, and a null from is still put in the map, since HashMap allows null values.
        map.put("from", from);

        RequestBody body = RequestBodyUtil.getRequestBody(map);
        Observable<BaseResponseData> delObservable = ZbbNetworkApi.getService(ShopServiceApi.class).queryClear(body);
        addSubscribe(delObservable, new BaseObserver<BaseResponseData>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BaseResponseData baseResponseData) {

            }
        });
    }

}
