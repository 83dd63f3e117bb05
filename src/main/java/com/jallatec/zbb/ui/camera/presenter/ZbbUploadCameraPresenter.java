/*
 * Runs the upload screen's server calls: loading the copywriting text, obtaining a storage token
 * and uploading a photo or video, and saving an opus record. Each call subscribes a BaseObserver
 * through addSubscribe. Success data is handed to the view, while the upload's outcome goes to the
 * caller's UpCompletionHandler. queryCopywritingInfo reports through mineView, while querySaveOpus
 * and queryQiNiuToken report through mView.
 */
package com.jallatec.zbb.ui.camera.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiNiuUploadUtil;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.camera.api.RecognitionServiceApi;
import com.jallatec.zbb.ui.camera.iview.IUploadPhotoView;
import com.jallatec.zbb.ui.camera.model.CopyWritingInfoModel;
import com.jallatec.zbb.ui.camera.model.SavePhotoModel;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ZbbUploadCameraPresenter extends BasePresenter<IUploadPhotoView> {
    private IUploadPhotoView mineView;

    public ZbbUploadCameraPresenter(IUploadPhotoView view) {
        super(view);
        this.mineView = view;
    }

    /**
     * Sends no request body. On 200 the data goes to queryCopywritingInfo; 406 and every other
     * code only show the server message, which leaves the view without a callback.
     */
    public void queryCopywritingInfo() {
        addSubscribe(ZbbNetworkApi.getService(RecognitionServiceApi.class).queryCopywritingInfo(), new BaseObserver<BaseResponseData<CopyWritingInfoModel>>() {
            @Override
            public void onNext(BaseResponseData<CopyWritingInfoModel> models) {
                try {
                    if (models.getCode() == 200) {
                        CopyWritingInfoModel model = models.getData();
                        mineView.queryCopywritingInfo(model);
                    } else if (models.getCode() == 406) {
                        ToastUtils.show(models.getMsg());
                    } else {
                        ToastUtils.show(models.getMsg());
                    }
                } catch (Exception ex) {
                    // Exceptions, such as one thrown by a failing view callback, are only printed.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Builds a map of the text, the three course-related ids and opusUrl, then sends it to the
     * save endpoint.
     */
    public void querySaveOpus(String copywriting, int courseId, int courseWareId,int packageId, String opusUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("copywriting", copywriting);
        paramsMap.put("courseId", courseId);
        paramsMap.put("courseWareId", courseWareId);
        paramsMap.put("packageId", packageId);
        paramsMap.put("opusUrl", opusUrl);
        RequestBody body = RequestBodyUtil.getRequestBody(paramsMap);
        addSubscribe(ZbbNetworkApi.getService(RecognitionServiceApi.class).querySaveOpus(body), new BaseObserver<BaseResponseData<SavePhotoModel>>() {
            @Override
            public void onNext(BaseResponseData<SavePhotoModel> models) {
                try {
                    if (models.getCode() == 200) {
                        SavePhotoModel model = models.getData();
                        // The view receives the data and the code for every response code, so it
                        // must decide from opusCode whether the save succeeded; a 406, for
                        // example, arrives there after a toast.
                        mView.querySaveOpus(model, models.getCode());
                    } else if (models.getCode() == 406) {
                        ToastUtils.show(models.getMsg());
                        SavePhotoModel model = models.getData();
                        mView.querySaveOpus(model, models.getCode());
                    } else {
                        ToastUtils.show(models.getMsg());
                        SavePhotoModel model = models.getData();
                        mView.querySaveOpus(model, models.getCode());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


    }

    /**
     * uploadType 2 selects the video token type and an ".mp4" object name; any other value, such
     * as 1, uses the image token type and ".jpg". The name is the current epoch milliseconds plus
     * that extension.
     */
    public void queryQiNiuToken(String picPath, int uploadType, UpCompletionHandler uploadCompletionHandler) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (uploadType == 2) {
            paramsMap.put("tokenType", UrlContents.BASE_QiNiu_VOIDE_URL);
        } else {
            paramsMap.put("tokenType", UrlContents.BASE_QiNiu_URL);
        }
        RequestBody body = RequestBodyUtil.getRequestBody(paramsMap);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(body), new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> models) {
                try {
                    if (models.getCode() == 200) {
                        // The same uploadType check is repeated so that the file extension matches
                        // the token type requested above.
                        if (uploadType == 2) {
                            QiniuTokenModel model = models.getData();
                            QiNiuUploadUtil.uploadImg(picPath, System.currentTimeMillis() + ".mp4", model.getUpToken(), uploadCompletionHandler);
                        } else {
                            QiniuTokenModel model = models.getData();
                            QiNiuUploadUtil.uploadImg(picPath, System.currentTimeMillis() + ".jpg", model.getUpToken(), uploadCompletionHandler);
                        }
                    } else {
                        ToastUtils.show(models.getMsg());
                        // A non-200 token reply shows the message and reports it through
                        // ratingError; no upload happens.
                        mView.ratingError(models.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // ex.getMessage() can be null, so the view may receive a null message.
                    mView.ratingError(ex.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure gets the base handling first, then the same error callback.
                mView.ratingError(e.getMessage());
            }
        });
    }
}
