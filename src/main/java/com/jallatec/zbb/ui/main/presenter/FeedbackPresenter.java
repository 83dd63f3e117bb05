/*
 * Presenter for submitting feedback. It can fetch an upload token and push a local image with it,
 * and it posts the feedback type, text and optional image list. Upload results go straight to the
 * caller's UpCompletionHandler. The feedback request reports to IFeedbackView: feedBackResult on
 * code 200, and feedFailed on any other code, on a handling exception or on a network error.
 */
package com.jallatec.zbb.ui.main.presenter;

import android.annotation.SuppressLint;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiNiuUploadUtil;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IFeedbackView;
import com.jallatec.zbb.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<IFeedbackView> {

    private IFeedbackView mView;

    public FeedbackPresenter(IFeedbackView view) {
        super(view);
        mView = view;
    }

    /**
     * 查询七牛云上传秘钥
     */
    public void queryQiNiuToken(String filePath,UpCompletionHandler handler) {
        Map<String, Object> map = new HashMap<>();
        // The request value for tokenType is the BASE_QiNiu_URL constant from UrlContents.
        map.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(body), new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> o) {
                try {
                    if (o.getCode() == 200) {
                        QiniuTokenModel data = o.getData();
                       String token = data.getUpToken();
                        // The stored file is named from the current millisecond time plus .jpg.
                        // The presenter neither keeps the token nor tells the view, so the caller
                        // learns the outcome only through handler.
                        QiNiuUploadUtil.uploadImg(filePath, System.currentTimeMillis() + ".jpg", token,handler);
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
     * 反馈问题
     */
    @SuppressLint("NewApi")
    public void queryFeedBack(int feedType, String content, List<String> imageList) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("backType", feedType);
            map.put("backContent", content);
            // backEnclosure is added only when there are images, joined by Utils.listToString. A
            // null imageList throws here and the outer catch prints it, so no request is sent and
            // the view gets no callback.
            if (imageList.size() > 0) {
                String images = Utils.listToString(imageList);
                map.put("backEnclosure", images);
            }
            RequestBody body = RequestBodyUtil.getRequestBody(map);
            addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryFeedBack(body), new BaseObserver<BaseResponseData>() {
                @Override
                public void onNext(BaseResponseData o) {
                    try {
                        if (o.getCode() == 200) {
                            mView.feedBackResult();
                        }else{
                            mView.feedFailed();
                            ToastUtils.show(o.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mView.feedFailed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.feedFailed();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
