/*
 * Loads student works for one package page by page, loads the current user's writing count for a
 * package, and toggles the like on a work. Each method puts its parameters in a String-to-Object
 * map, turns the map into a RequestBody with RequestBodyUtil, and sends it to WriteWallServiceApi,
 * registering the call through addSubscribe. A reply with code 200 is unwrapped and passed to the
 * view. Any other code shows the server's message as a toast and sends nothing to the view.
 * Transport errors get only the BaseObserver.onError handling.
 */
package com.jallatec.zbb.ui.production.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.MineWriteNum;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.production.view.LookStudentWorkView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LookStudentWorkPresenter extends BasePresenter<LookStudentWorkView> {

    /**
     * Stored by the constructor but never read here; the response handlers reach the view through
     * mView instead.
     */
    private LookStudentWorkView mineView;

    public LookStudentWorkPresenter(LookStudentWorkView mineView) {
        super(mineView);
        this.mineView=mineView;
    }

    /**
     * Requests one page of student work: current and size are the paging values, and rankState and
     * packageId are passed through as given. On success only the records list of the returned page
     * reaches the view, so the page total is not passed on here.
     */
    public void queryStudenyWork(int current, int size, int packageId, int rankState) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("rankState", rankState);
        map.put("size", size);
        map.put("packageId", packageId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryStudenyWork(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                // A null payload or page throws inside the try block and is only
                                // printed, so the view receives nothing.
                                List<ProductWallModel> mineWriteNum = data.getData().getPage().getRecords();
                                mView.queryStudenyWork(mineWriteNum);
                            } else if (data.getCode() == 406) {
                                //访问口令过期 或者无效
                                ToastUtils.show(data.getMsg());
                            } else {
                                // Codes other than 200 and 406 are also shown only as a toast.
                                ToastUtils.show(data.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception raised while unwrapping the reply or calling the view
                            // is printed here and goes no further.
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
     * Asks for the current user's writing count within one package. The whole MineWriteNum payload
     * goes to the view with no null check.
     */
    public void queryMineWrite(int packageId) {
        Map<String, Object> map = new HashMap<>();
        map.put("packageId", packageId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryMineWriteNum(requestBody),
                new BaseObserver<BaseResponseData<MineWriteNum>>() {
                    @Override
                    public void onNext(BaseResponseData<MineWriteNum> data) {
                        try {
                            if (data.getCode() == 200) {
                                MineWriteNum mineWriteNum = data.getData();
                                mView.queryMineWriteNum(mineWriteNum);
                            } else if (data.getCode() == 406) {
                                //访问口令过期 或者无效
                                ToastUtils.show(data.getMsg());
                            } else {
                                ToastUtils.show(data.getMsg());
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
     * Toggles the like state of one work. The position argument is not sent; the callback only
     * captures it, so the view learns which row to update along with the returned isUp value.
     */
    public void queryCoutUp(String opusId,int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryCoutUp(requestBody),
                new BaseObserver<BaseResponseData<WriteUp>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteUp> data) {
                        try {
                            if (data.getCode() == 200) {
                                mView.setCoutUpSuccess(data.getData().isUp(),position);
                            } else {
                                ToastUtils.show(data.getMsg());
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
