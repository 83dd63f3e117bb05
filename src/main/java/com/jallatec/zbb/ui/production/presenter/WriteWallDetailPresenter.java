/*
 * Drives the detail screen of one work. It loads the work's detail, submits an evaluation, toggles
 * the like, calls queryInsCount, and fetches the QiNiu token reply only to read its domain. Each
 * call turns a parameter map into a RequestBody, goes through WriteWallServiceApi or
 * QiNiuServiceApi, and is registered with addSubscribe. A detail-load failure goes to the view's
 * Excep callback. The evaluation reports success through saveSuccess and exceptions through Excep.
 * Failures of the like, the count call and the domain request only show a toast.
 */
package com.jallatec.zbb.ui.production.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.WriteOpusDetail;
import com.jallatec.zbb.ui.production.model.WriteUp;
import com.jallatec.zbb.ui.production.view.IWriteWallDetailView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class WriteWallDetailPresenter extends BasePresenter<IWriteWallDetailView> {
    /**
     * This is the same view the base constructor receives, and every callback here uses it.
     */
    private IWriteWallDetailView wallView;

    public WriteWallDetailPresenter(IWriteWallDetailView wallView) {
        super(wallView);
        this.wallView = wallView;
    }

    /**
     * Loads one work by userOpusId. A non-200 reply passes the server message to Excep instead of
     * showing the toast the other calls use.
     */
    public void queryWriteWallData(String userOpusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userOpusId", userOpusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryWriteWallDetail(requestBody),
                new BaseObserver<BaseResponseData<WriteOpusDetail>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteOpusDetail> data) {
                        try {
                            if (data.getCode() == 200) {
                                WriteOpusDetail detail = data.getData();
                                wallView.setWriteWallDetailData(detail);
                            } else {
                                // The view receives the server's message text exactly as sent.
                                wallView.Excep(data.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception while unwrapping or calling the view reaches Excep with
                            // an empty string, so the view cannot rely on a message in this case.
                            wallView.Excep("");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Submits an evaluation of one work. evaluate is sent as an integer, and evaluateDesc and
     * badReason are sent as given. The observer uses the raw BaseResponseData type because only
     * the code is read.
     */
    public void queryopusEvaluate(String userOpusId, int evaluate, String evaluateDesc, String badReason) {
        Map<String, Object> map = new HashMap<>();
        map.put("userOpusId", userOpusId);
        map.put("evaluate", evaluate);
        map.put("evaluateDesc", evaluateDesc);
        map.put("badReason", badReason);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryopusEvaluate(requestBody),
                new BaseObserver<BaseResponseData>() {
                    @Override
                    public void onNext(BaseResponseData data) {
                        try {
                            // Only code 200 produces a callback. Any other code gives neither a
                            // toast nor an Excep call.
                            if (data.getCode() == 200) {
                                wallView.saveSuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // An exception thrown by saveSuccess is reported through Excep with an
                            // empty message.
                            wallView.Excep("");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Toggles the like on the work shown. Unlike the list presenters, no position is carried, and
     * the view gets only the new isUp state.
     */
    public void queryCoutUp(String opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryCoutUp(requestBody),
                new BaseObserver<BaseResponseData<WriteUp>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteUp> data) {
                        try {
                            if (data.getCode() == 200) {
                                // A null WriteUp on code 200 throws here, is printed below, and
                                // the view is not told.
                                wallView.setCoutUpSuccess(data.getData().isUp());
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
     * Sends opusId to queryInsCount. On code 200 the WriteUp payload is not read, and the view's
     * insCount is called with no arguments.
     */
    public void queryInsCount(String opusId) {
        Map<String, Object> map = new HashMap<>();
        map.put("opusId", opusId);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryInsCount(requestBody),
                new BaseObserver<BaseResponseData<WriteUp>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteUp> data) {
                        try {
                            if (data.getCode() == 200) {
                                wallView.insCount();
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
     * Requests a token reply of type UrlContents.BASE_QiNiu_URL but uses only its domain, which
     * goes to setDomain. The upload token itself is not used here.
     */
    public void queryQiNiuToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(requestBody),
                new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
                    @Override
                    public void onNext(BaseResponseData<QiniuTokenModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                // A null payload on code 200 throws here and is only printed, so
                                // setDomain is not called.
                                wallView.setDomain(data.getData().getDomain());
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
