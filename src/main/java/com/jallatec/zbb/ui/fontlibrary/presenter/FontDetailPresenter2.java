/*
 * Fetches character detail for an IFontDetailView2 in the same way as FontDetailPresenter, but it
 * calls queryWordDetail2 through ZbbNetworkApi and gets back a WordDetailModel2. The request body
 * holds only the unicode string. A code of 200 hands the model to the view, any other code shows
 * the server message as a toast, and transport errors go to BaseObserver.onError.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel2;
import com.jallatec.zbb.ui.fontlibrary.view.IFontDetailView2;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FontDetailPresenter2 extends BasePresenter<IFontDetailView2> {

    public FontDetailPresenter2(IFontDetailView2 mView) {
        super(mView);
    }

    public void queryFontDetail(String wordUnicode) {
        Map<String, Object> data = new HashMap<>();
        data.put("wordUnicode", wordUnicode);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbNetworkApi.getService(FontLibServiceApi.class).queryWordDetail2(requestBody),
                new BaseObserver<WordDetailModel2>() {
                    @Override
                    public void onNext(WordDetailModel2 model) {
                        // An Exception thrown while reading the model, including one from a null
                        // response, is printed and swallowed, so the view is not notified.
                        try {
                            if (model.getCode() == 200) {
                                mView.wordDetailResult(model);
                            } else {
                                ToastUtils.show(model.getMsg());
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
