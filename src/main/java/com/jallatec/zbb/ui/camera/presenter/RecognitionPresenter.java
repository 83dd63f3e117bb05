/*
 * Loads one word's stroke data for the recognition screen and offers two click handlers that only
 * show fixed toasts. Only a 200 response reaches IRecognitionView. Other codes, exceptions and
 * network errors end in a toast, a stack trace or the base observer's handling, so the view gets
 * no callback on failure.
 */
package com.jallatec.zbb.ui.camera.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.camera.api.RecognitionServiceApi;
import com.jallatec.zbb.ui.camera.iview.IRecognitionView;
import com.jallatec.zbb.ui.camera.model.ZbbWordModel;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class RecognitionPresenter extends BasePresenter<IRecognitionView> {
    private IRecognitionView mView;

    public RecognitionPresenter(IRecognitionView view) {
        super(view);
        this.mView = view;
    }

    /**
     * Sends wordId and msgId to the word-record endpoint; the resulting ZbbWordModel is passed to
     * setRadicalList unchanged.
     */
    public void queryRadicalsList(int wordId,String msgId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("wordId", wordId);
        paramsMap.put("msgId", msgId);
        RequestBody body = RequestBodyUtil.getRequestBody(paramsMap);
        addSubscribe(ZbbNetworkApi.getService(RecognitionServiceApi.class).queryWordRecord(body), new BaseObserver<BaseResponseData<ZbbWordModel>>() {
            @Override
            public void onNext(BaseResponseData<ZbbWordModel> models) {
                try {
                    if (models.getCode() == 200) {
                        ZbbWordModel model = models.getData();
                        mView.setRadicalList(model);
                    } else {
                        // This view has no error callback, unlike the rating views, so a failure
                        // is shown only as a toast.
                        ToastUtils.show(models.getMsg());
                    }
                }catch (Exception ex){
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
     * Shows a fixed toast text; no request is made.
     */
    public void clickWord(){
        ToastUtils.show("点击了 整字");
    }
    public void clicRadical(){
        ToastUtils.show("点击了 部首");
    }


}
