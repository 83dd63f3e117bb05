/*
 * Serves one account's wall in three ways: it loads pages of that account's works, loads the
 * account's profile, and toggles the like on a work. Each request goes to WriteWallServiceApi as a
 * body built from a parameter map and is registered with addSubscribe. On code 200 the unwrapped
 * payload goes to the view; any other code shows the server's message as a toast. The list and
 * profile results go through the stored wallView, while the like result goes through mView.
 */
package com.jallatec.zbb.ui.production.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.AccountInfo;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.production.view.IStudentWallView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class StudentWriteWallPresenter extends BasePresenter<IStudentWallView> {
    /**
     * This is the same view the base constructor receives, and the list and profile callbacks use
     * it.
     */
    private IStudentWallView wallView;

    public StudentWriteWallPresenter(IStudentWallView wallView) {
        super(wallView);
        this.wallView = wallView;
    }

    /**
     * Asks for page pageIndex of the works of accountId, filtered by wallState, with ten works per
     * page. The view receives both the records and the server's total count. For example, with a
     * total of 23 and a page size of 10, three pages cover every record.
     */
    public void queryWriteWallData(int pageIndex, String accountId, String wallState) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageIndex);
        map.put("size", 10);
        map.put("accountId", accountId);
        map.put("wallState", wallState);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryStudenyOpus(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                // A null payload or page throws here and is caught below, so the
                                // view receives neither the list nor the total.
                                List<ProductWallModel> wallModels = data.getData().getPage().getRecords();
                                wallView.getAccountOpus(wallModels, data.getData().getPage().getTotal());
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
     * Fetches the profile of accountId and passes the AccountInfo to the view without a null
     * check.
     */
    public void queryAccountInfo(String accountId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryAccountInfo(requestBody),
                new BaseObserver<BaseResponseData<AccountInfo>>() {
                    @Override
                    public void onNext(BaseResponseData<AccountInfo> data) {
                        try {
                            if (data.getCode() == 200) {
                                AccountInfo wallModels = data.getData();
                                wallView.getAccountInfo(wallModels);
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
     * Toggles the like on one work. The position argument is never sent; the callback only
     * captures it, so the view can update that row with the returned isUp state.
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
                            // Exceptions here, such as those from a null WriteUp on code 200, are
                            // printed and otherwise ignored.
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
