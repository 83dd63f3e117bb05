/*
 * Gathers data for the square screen: adverts, a paged works wall, paged playground works, user
 * activity, an advert wall, the weekly ranking, likes, and the self-discipline and popularity
 * lists. Every method follows one pattern. It builds a call on MainServiceApi or
 * WriteWallServiceApi and passes it with an anonymous BaseObserver to addSubscribe from
 * BasePresenter. On code 200 it hands the unpacked data to exactly one ISquareView method;
 * otherwise it toasts the server's message. Exceptions inside onNext are caught and printed, and
 * onError defers to BaseObserver. The requests share no state, so the view may fire them in any
 * order; each result arrives through its own callback.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.model.RecordsBean;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.UserDymaInfoModel;
import com.jallatec.zbb.ui.main.model.WallPageBean;
import com.jallatec.zbb.ui.main.model.WeekRankModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.ISquareView;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SquarePresenter extends BasePresenter<ISquareView> {

    /**
     * The view kept for the anonymous observers; the same object is also passed to the superclass.
     */
    private ISquareView mView;

    public SquarePresenter(ISquareView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 广告列表
     */
    public void quareAdvertListData() {
        Map<String, Object> map = new HashMap<>();
        // The advert request always sends type as the string "1".
        map.put("type", "1");
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryAdvert(requestBody), new BaseObserver<BaseResponseData<SquareAdvertDataModel>>() {

            @Override
            public void onNext(BaseResponseData<SquareAdvertDataModel> response) {
                try {
                    if (response.getCode() == 200) {
                        SquareAdvertDataModel data = response.getData();
                        // Unlike the list methods, the whole SquareAdvertDataModel is forwarded
                        // rather than an extracted list.
                        mView.setAdvertListData(data);
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 作品墙分页
     */
    public void queryWallPage(int current) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", 10);
        // The account id is read from ZbbSpUtil under "zbb_account_id"; when nothing is saved, the
        // default 0 is sent. With current 2 the body holds current=2, size=10 and the saved id.
        int accountId = ZbbSpUtil.getSaveIntData("zbb_account_id", 0);
        map.put("accountId", accountId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryWallPage(requestBody), new BaseObserver<BaseResponseData<WallPageBean>>() {

            @Override
            public void onNext(BaseResponseData<WallPageBean> response) {
                try {
                    if (response.getCode() == 200) {
                        WallPageBean data = response.getData();
                        // Records come through getPage().getRecords(); a null data or page throws
                        // a NullPointerException that the catch swallows, and getWallList is
                        // skipped.
                        List<RecordsBean> records = data.getPage().getRecords();
                        mView.getWallList(records);
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 广场作品列表
     */
    public void queryPlayGround(int current) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", 10);
        // Uses the same page size and stored account id as queryWallPage, but a different endpoint
        // and response type.
        int accountId = ZbbSpUtil.getSaveIntData("zbb_account_id", 0);
        map.put("accountId", accountId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryPlayGround(requestBody), new BaseObserver<BaseResponseData<WriteWallModel>>() {

            @Override
            public void onNext(BaseResponseData<WriteWallModel> response) {
                try {
                    if (response.getCode() == 200) {
                        WriteWallModel data = response.getData();
                        // The playground response is a WriteWallModel whose page records are
                        // ProductWallModel items, forwarded to getPlaygroundData.
                        List<ProductWallModel> records = data.getPage().getRecords();
                        mView.getPlaygroundData(records);
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 用户动态
     */
    public void quareUserDymaInfo() {
        // No request body is built; the call takes no parameters.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryUserDymaInfo(), new BaseObserver<BaseResponseData<UserDymaInfoModel>>() {

            @Override
            public void onNext(BaseResponseData<UserDymaInfoModel> response) {
                try {
                    if (response.getCode() == 200) {
                        UserDymaInfoModel data = response.getData();
                        mView.setUserDymaInfoData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 广告墙列表
     */
    public void queryWallList() {
        // Uses the same UserDymaInfoModel response type as the user-activity request, but its list
        // goes to getAdvertWallList instead of setUserDymaInfoData.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryWallList(), new BaseObserver<BaseResponseData<UserDymaInfoModel>>() {

            @Override
            public void onNext(BaseResponseData<UserDymaInfoModel> response) {
                try {
                    if (response.getCode() == 200) {
                        UserDymaInfoModel data = response.getData();
                        mView.getAdvertWallList(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 周排行榜
     */
    public void quareWeekRank() {
        // Parameterless request; only the list inside WeekRankModel is passed on.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryWeekRank(), new BaseObserver<BaseResponseData<WeekRankModel>>() {

            @Override
            public void onNext(BaseResponseData<WeekRankModel> response) {
                try {
                    if (response.getCode() == 200) {
                        WeekRankModel data = response.getData();
                        mView.getWeekRankData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 点赞
     *
     * @param opusId
     */
    public void queryCoutUp(String opusId, int isUpIndex) {
        // opusId is sent as the caller's string. isUpIndex never leaves the device; it is captured
        // for the callback.
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryCoutUp(requestBody), new BaseObserver<BaseResponseData<WriteUp>>() {

            @Override
            public void onNext(BaseResponseData<WriteUp> response) {

                try {
                    if (response.getCode() == 200) {
                        WriteUp data = response.getData();

                        // The view receives the like state reported by the server, paired with the
                        // caller's index, so the update lands on the matching item.
                        mView.setCoutUpSuccess(data.isUp(), isUpIndex);
                    } else {
                        // A rejected like only toasts; setCoutUpSuccess is not called, so the view
                        // keeps whatever state it had.
                        ToastUtils.show(response.getMsg());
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
     * 自律专题页面
     */
    public void quareSelfDiscipline() {
        // Same request and response handling as SelfDisciplinePresenter, reporting to this view's
        // setSelfDisciplineData.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).querySelfDiscipline(), new BaseObserver<BaseResponseData<SelfDisciplineModel>>() {

            @Override
            public void onNext(BaseResponseData<SelfDisciplineModel> response) {
                try {
                    if (response.getCode() == 200) {
                        SelfDisciplineModel data = response.getData();
                        mView.setSelfDisciplineData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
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
     * 人气榜单
     */
    public void quarePopularity() {
        // Same request and handling as PopularityPresenter, letting the square screen show the
        // ranking without a second presenter.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryPopularity(), new BaseObserver<BaseResponseData<PopularityModel>>() {

            @Override
            public void onNext(BaseResponseData<PopularityModel> response) {
                try {
                    if (response.getCode() == 200) {
                        PopularityModel data = response.getData();
                        mView.setPopularityData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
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
