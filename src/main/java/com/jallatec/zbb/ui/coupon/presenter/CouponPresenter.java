/*
 * Requests one page of the user's coupons and passes the record list to the view. The request body
 * is built from a map, and the call runs through addSubscribe from the base presenter. The records
 * reach the view only when the response code is 200; any other code is dropped without a callback.
 */
package com.jallatec.zbb.ui.coupon.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.coupon.model.MineCouponListModel;
import com.jallatec.zbb.ui.coupon.net.CouponServiceApi;
import com.jallatec.zbb.ui.coupon.view.ICouponView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CouponPresenter extends BasePresenter<ICouponView> {
    public CouponPresenter(ICouponView view) {
        super(view);
    }

    /**
     * 查询我的优惠券列表
     */
    public void querySearchMineCouponList(int page){
        // The page number goes in unchanged with a fixed pageSize of 10, so choosing the first
        // page's index is the caller's job.
        Map<String,Object> map = new HashMap<>();
        map.put("pageIndex",page);
        map.put("pageSize",10);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(CouponServiceApi.class).querySearchMineCoupon(body),new BaseObserver<BaseResponseData<MineCouponListModel>>(){
            @Override
            public void onNext(BaseResponseData<MineCouponListModel> responseData) {
                if(responseData.getCode()==200){
                    // Walks data, MyCouponActivityList and records with no null checks, so a 200
                    // reply missing any of them throws inside onNext.
                    List<MineCouponListModel.MyCouponActivityListBean.RecordsBean> records =responseData.getData().getMyCouponActivityList().getRecords();
                    ((ICouponView)mView).searchMineCoupon(records);
                }
            }
            @Override
            public void onError(Throwable e) {
                // Defers to BaseObserver's default handling; the view gets no callback on failure.
                super.onError(e);
            }
        });
    }
}
