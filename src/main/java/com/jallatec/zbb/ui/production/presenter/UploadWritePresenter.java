/*
 * Publishes a handwriting work in two separate requests. queryQiNiuToken fetches an upload token
 * and hands the local picture to QiNiuUploadUtil; the caller's UpCompletionHandler receives the
 * upload outcome. queryUploadWriteData posts the image URL, the courseware and the word to
 * WriteWallServiceApi. Nothing here links the two calls. The post ends in uploadResult on success
 * and in uploadFailed on each of its failure paths.
 */
package com.jallatec.zbb.ui.production.presenter;

import android.text.TextUtils;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiNiuUploadUtil;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.production.api.WriteWallServiceApi;
import com.jallatec.zbb.ui.production.model.WriteWallModel;
import com.jallatec.zbb.ui.production.view.IUploadWriteView;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UploadWritePresenter extends BasePresenter<IUploadWriteView> {
    private IUploadWriteView uploadView;

    public UploadWritePresenter(IUploadWriteView uploadView) {
        super(uploadView);
        this.uploadView = uploadView;
    }

    /**
     * Returns early with a toast when workUrl is null or empty. In that case no request is made
     * and the view gets no callback.
     */
    public void queryUploadWriteData(String workUrl, int flag, String coursewareId, String wordName) {
        if (TextUtils.isEmpty(workUrl)) {
            ToastUtils.show("请选择一张作品照片再发布吧～");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("coursewareId", coursewareId);
        map.put("wordName", wordName);
        map.put("workUrl", workUrl);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(WriteWallServiceApi.class).queryUpdloadWrite(requestBody),
                new BaseObserver<BaseResponseData<WriteWallModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WriteWallModel> data) {
                        try {
                            if (data.getCode() == 200) {
                                uploadView.uploadResult();
                            } else {
                                ToastUtils.show(data.getMsg());
                                // Unlike the list presenters, a non-200 code here also calls
                                // uploadFailed, so the view hears of the failure and not just a
                                // toast.
                                uploadView.uploadFailed();
                            }
                        } catch (Exception e) {
                            // An exception while handling a reply also counts as a failed upload.
                            uploadView.uploadFailed();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors also reach uploadFailed after the base handling. This
                        // covers the last of the failure paths.
                        uploadView.uploadFailed();
                    }
                });
    }

    /**
     * Sends UrlContents.BASE_QiNiu_URL as the token type. The uploaded object is named from the
     * current time in milliseconds plus .jpg.
     */
    public void queryQiNiuToken(final String picPath, final UpCompletionHandler handler) {
        Map<String, Object> map = new HashMap<>();
        map.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(requestBody),
                new BaseObserver<BaseResponseData<QiniuTokenModel>>() {
                    @Override
                    public void onNext(BaseResponseData<QiniuTokenModel> data) {
                        // Only the payload is checked here, not the code. A missing payload counts
                        // as a failure, and no upload starts.
                        if (data.getData() == null) {
                            uploadView.uploadFailed();
                            return;
                        }
                        String token = data.getData().getUpToken();
                        QiNiuUploadUtil.uploadImg(picPath, System.currentTimeMillis() + ".jpg", token, handler);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed token request gets only the base handling; uploadFailed is not
                        // called and the handler never runs.
                        super.onError(e);
                    }
                });
    }
}
