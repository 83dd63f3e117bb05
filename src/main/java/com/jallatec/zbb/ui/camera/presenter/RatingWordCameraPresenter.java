/*
 * Runs the two network steps used to rate a word image. The first obtains an upload token and
 * sends a local image to cloud storage; the second asks the server to rate an image given by URL.
 * Both requests turn a parameter map into a RequestBody and subscribe through addSubscribe.
 * Results go to IRatingWordView, except the upload outcome, which goes to the caller's
 * UpCompletionHandler. Every request failure, whether a non-200 code, an exception or a network
 * error, ends in ratingError.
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
import com.jallatec.zbb.ui.camera.iview.IRatingWordView;
import com.jallatec.zbb.ui.main.model.ZbbOcrModel;
import com.jallatec.zbb.utils.LogUtils;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RatingWordCameraPresenter extends BasePresenter<IRatingWordView> {
    /**
     * Kept as the concrete IRatingWordView that the callbacks below report to.
     */
    private IRatingWordView mView;

    public RatingWordCameraPresenter(IRatingWordView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Requests an image upload token; on code 200 it uploads picPath under a name made of the
     * current epoch milliseconds plus ".jpg".
     */
    public void queryQiNiuToken(String picPath, UpCompletionHandler uploadCompletionHandler) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody body = RequestBodyUtil.getRequestBody(paramsMap);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(body), new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> models) {
                try {
                    if (models.getCode() == 200) {
                        QiniuTokenModel model = models.getData();
                        // The upload's completion is reported only to uploadCompletionHandler; the
                        // view hears nothing from this path on success.
                        QiNiuUploadUtil.uploadImg(picPath, System.currentTimeMillis() + ".jpg", model.getUpToken(), uploadCompletionHandler);
                    } else {
                        ToastUtils.show(models.getMsg());
                        // A non-200 code shows the server message and reports the same text to the
                        // view.
                        mView.ratingError(models.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Covers failures inside the handler, such as a missing data object making
                    // getUpToken throw; the message passed on can be null.
                    mView.ratingError(ex.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Transport-level failure: the base handling runs first, then the view is told.
                mView.ratingError(e.getMessage());
            }
        });
    }

    /**
     * Asks the server to rate the image at imgUrl; the data of a 200 response goes unchanged to
     * setRatingResult.
     */
    public void queryRatingWord(String imgUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("imgUrl", imgUrl);
        RequestBody body = RequestBodyUtil.getRequestBody(paramsMap);
        addSubscribe(ZbbNetworkApi.getService(RecognitionServiceApi.class).queryRatingWord(body), new BaseObserver<BaseResponseData<ZbbOcrModel>>() {
            @Override
            public void onNext(BaseResponseData<ZbbOcrModel> models) {
                try {
                    if (models.getCode() == 200) {
                        ZbbOcrModel model = models.getData();
                        mView.setRatingResult(model);
                    } else {
                        ToastUtils.show(models.getMsg());
                        mView.ratingError(models.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mView.ratingError(ex.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Like the token request, this runs the base observer's handling; it also logs the
                // error and notifies the view.
                super.onError(e);
                LogUtils.e("  tag  ", e.getMessage());
                mView.ratingError(e.getMessage());
            }
        });
    }


}
