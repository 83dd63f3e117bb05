/*
 * Loads pages of the shared writing wall and pages of the user's own works within a package, and
 * toggles the like on a work. Each request goes through WriteWallServiceApi with a map-built
 * RequestBody and is registered with addSubscribe. Both list queries give the records and the page
 * total to the same setWriteWallListData callback, so the callback carries no sign of which query
 * answered. Codes other than 200 show the server's message as a toast.
 */
package com.jallatec.zbb.ui.production.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.production.view.IWriteWallView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class WriteWallPresenter extends BasePresenter<IWriteWallView> {
    /**
     * This is the same view passed to the base constructor. The list callbacks use it, and the
     * like callback uses mView.
     */
    private IWriteWallView wallView;

    public WriteWallPresenter(IWriteWallView wallView) {
        super(wallView);
        this.wallView = wallView;
    }

    /**
     * The wall query pages with the keys pageIndex and pageSize, with the size fixed at 10, while
     * queryMineWriteWallData uses current and size. Each endpoint gets its own key names, so
     * moving a map from one method to the other would send the wrong keys.
     */
    public void queryWriteWallData(int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryWriteWall(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                List<ProductWallModel> wallModels = data.getData().getPage().getRecords();
                                // The total is passed along with the records. For example, a total
                                // of 23 at ten per page means three pages hold every record.
                                wallView.setWriteWallListData(wallModels, data.getData().getPage().getTotal());
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } catch (Exception e) {
                            // A null payload or page throws inside the try block, is printed here,
                            // and the view receives nothing.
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
     * Filters the user's own works by packageId and wallState, both sent as strings exactly as
     * given; paging uses current and size with ten works per page.
     */
    public void queryMineWriteWallData(int pageIndex, String packageId, String wallState) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", 10);
        map.put("packageId", packageId);
        map.put("wallState", wallState);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryMineWriteWall(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                List<ProductWallModel> wallModels = data.getData().getPage().getRecords();
                                // This uses the same view callback as the wall query, so the view
                                // receives the records and total in the same form.
                                wallView.setWriteWallListData(wallModels, data.getData().getPage().getTotal());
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
     * The position argument is never sent. The callback carries it back with the returned isUp
     * value so the view can update the matching row.
     */
    public void queryCoutUp(String opusId, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryCoutUp(requestBody),
                new BaseObserver<BaseResponseData<WriteUp>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteUp> data) {
                        try {
                            if (data.getCode() == 200) {
                                mView.setCoutUpSuccess(data.getData().isUp(), position);
                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } catch (Exception e) {
                            // A null WriteUp on code 200 throws and is only printed, so the view
                            // gets no callback for that row.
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
