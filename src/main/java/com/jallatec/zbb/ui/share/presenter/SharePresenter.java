/*
 * Runs the share screen's network calls. Each method builds an optional body, gets the service
 * from the shared network factory, and passes the observable with an observer to the base
 * presenter's addSubscribe. Results reach the screen through the IShareView callback, or as a
 * toast carrying the server message. The token request chains straight into an image upload and
 * reports through the caller's completion handler.
 */
package com.jallatec.zbb.ui.share.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiNiuUploadUtil;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.share.model.ShareBackGroundModel;
import com.jallatec.zbb.ui.share.model.SharePosterModel;
import com.jallatec.zbb.ui.share.net.SheraServiceApi;
import com.jallatec.zbb.ui.share.view.IShareView;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class SharePresenter extends BasePresenter<IShareView> {

    public SharePresenter(IShareView view) {
        super(view);
    }

    /**
     * 查询分享后台数据
     */
    public void querySharePoster() {

        // The service is looked up on each call; nothing is sent until addSubscribe subscribes.
        Observable<BaseResponseData<SharePosterModel>> sharePoster = ZbbNetworkApi.getService(SheraServiceApi.class).querySharePoster();
        addSubscribe(sharePoster, new BaseObserver<BaseResponseData<SharePosterModel>>() {
            @Override
            public void onNext(BaseResponseData<SharePosterModel> sharePosterModelBaseResponseData) {
                try {
                    // Only code 200 passes data on; any other code shows the server message, and
                    // the view gets no callback.
                    if (sharePosterModelBaseResponseData.getCode() == 200) {
                        SharePosterModel data = sharePosterModelBaseResponseData.getData();
                        // The data is passed on as received, so the view may get null if a 200
                        // reply has no payload.
                        mView.posterDataCallBack(data);
                    } else {
                        ToastUtils.show(sharePosterModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure handling is left to the base observer; the view gets no callback here.
                super.onError(e);

            }
        });
    }

    /**
     * Gets an upload token, then uploads the file at picPath and reports through handler. If the
     * token request fails or returns no data, the upload never starts and handler is never called.
     */
    public void queryQiNiuToken(final String picPath, final UpCompletionHandler handler) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // The token type is taken from a URL constant.
        requestMap.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(requestMap);
        Observable<BaseResponseData<QiniuTokenModel>> qiniUpdates = ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(requestBody);
        addSubscribe(qiniUpdates, new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> qiniuTokenModelBaseResponseData) {
                QiniuTokenModel data = qiniuTokenModelBaseResponseData.getData();
                // A missing payload counts as failure whatever the reply code is, and the server
                // message is shown instead.
                if (data == null) {
                    ToastUtils.show(qiniuTokenModelBaseResponseData.getMsg());
                    return;
                }
                // The storage key is the current time in milliseconds followed by ".jpg".
                QiNiuUploadUtil.uploadImg(picPath, System.currentTimeMillis() + ".jpg", data.getUpToken(), handler);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * 获取分享模版
     */
    public void queryGetShareModel(int id) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // The id is sent as the page index with a fixed page size of 10, so id 3 requests page
        // index 3 with at most 10 templates.
        requestMap.put("pageIndex", id);
        requestMap.put("pageSize", 10);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(requestMap);

        Observable<BaseResponseData<ShareBackGroundModel>> queryShareModel = ZbbNetworkApi.getService(SheraServiceApi.class).queryShareModel(requestBody);

        addSubscribe(queryShareModel, new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> shareBackGroundModelBaseResponseData) {

            }

            @Override
            public void onError(Throwable e) {
                // Failures go to the base observer's handling.
                super.onError(e);
            }
        });


    }
}
