/*
 * Presenter behind the home view, sending five requests: home content, the coupon activity list,
 * coupon claiming, the unread message count, and a click record for an open class. All are
 * registered through addSubscribe. All except the click record share one pattern: code 200 reaches
 * the view, while code 406 and any other code both show the server message as a toast. Exceptions
 * during handling are printed and ignored.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;
import com.jallatec.zbb.ui.coupon.net.CouponServiceApi;
import com.jallatec.zbb.ui.main.model.HomeDataModel;
import com.jallatec.zbb.ui.main.model.UnReadCountModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IHomeView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<IHomeView> {

    private IHomeView mineView;

    public HomePresenter(IHomeView minePresenter) {
        super(minePresenter);
        mineView = minePresenter;
    }
    public void queryHomeFragmentData() {
        Map<String, Object> map = new HashMap<>();
        // type is always sent as 1.
        map.put("type", 1);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryHomeData(body), new BaseObserver<BaseResponseData<HomeDataModel>>() {
            @Override
            public void onNext(BaseResponseData<HomeDataModel> o) {
                try {
                    if (o.getCode() == 200) {
                        // Only the nested map is passed on, and only when it is present. A null
                        // data body throws, and the catch below prints it.
                        HomeDataModel.MapBean data = o.getData().getMap();
                        if (data != null) {
                            mineView.setMineData(data);
                        }
                    }else if (o.getCode() == 406) {
                        ToastUtils.show(o.getMsg());
                    }else {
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

    public void queryActivityCoupon() {
        addSubscribe(ZbbNetworkApi.getService(CouponServiceApi.class).queryActivityCoupon(), new BaseObserver<BaseResponseData<ActivityCouponModel>>() {
            @Override
            public void onNext(BaseResponseData<ActivityCouponModel> o) {
                try {
                    if (o.getCode() == 200) {
                        // The list is passed on as returned, without a null check.
                        List<ActivityCouponModel.CouponActivityListBean> data = o.getData().getCouponActivityList();
                        mineView.getCouponData(data);
                    }else if (o.getCode() == 406) {
                        ToastUtils.show(o.getMsg());
                    }else {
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


    /**
     * couponList is a raw List, serialized as given next to the fixed from value 1. Success only
     * triggers getCouponResult, with no data.
     */
    public void queryGetActivityCoupon(List couponList) {
        Map<String, Object> map = new HashMap<>();
        map.put("from", 1);
        map.put("couponList", couponList);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(CouponServiceApi.class).queryGetCoupon(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData o) {
                try {
                    if (o.getCode() == 200) {
                        mineView.getCouponResult();
                    }else if (o.getCode() == 406) {
                        ToastUtils.show(o.getMsg());
                    }else {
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

    public void queryUnReadCount() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryNewsUnReadCount(), new BaseObserver<BaseResponseData<UnReadCountModel>>() {
            @Override
            public void onNext(BaseResponseData<UnReadCountModel> o) {
                try {
                    if (o.getCode() == 200) {
                        // The unread count is taken from the response as an Integer and passed on
                        // without a null check.
                        Integer data = o.getData().getUnreadNum();
                        mView.getUnReadCount(data);
                    } else if (o.getCode() == 406) {
                        ToastUtils.show(o.getMsg());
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

    /**
     * 点击公开教程
     */
    public void queryClickOpenClass(int classType) {
        Map<String, Object> map = new HashMap<>();
        // The classType argument is sent under the key contentId.
        map.put("contentId", classType);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryClickOpenClass(body), new BaseObserver<BaseResponseData>() {
            // Both callbacks are empty. The response is ignored, and onError skips the base
            // observer's handling, so failures pass silently.
            @Override
            public void onNext(BaseResponseData o) {
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
