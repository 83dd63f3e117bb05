/*
 * Loads one character's detail record and changes its collected state for an IFontDetailView. Each
 * public method puts its arguments into a map, turns the map into a request body with
 * RequestBodyUtil, and passes the service call and an anonymous BaseObserver to the inherited
 * addSubscribe. A response with code 200 goes to the view, any other code shows the server's
 * message as a toast, and transport errors go to BaseObserver.onError. The detail request uses
 * ZbbFontLibNetworkApi and the collect request uses ZbbNetworkApi.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbFontLibNetworkApi;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel;
import com.jallatec.zbb.ui.fontlibrary.view.IFontDetailView;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FontDetailPresenter extends BasePresenter<IFontDetailView> {

    public FontDetailPresenter(IFontDetailView mView) {
        super(mView);
    }

    /**
     * The character's unicode string is the only request field, and the view receives the whole
     * WordDetailModel rather than an unwrapped data field.
     */
    public void queryFontDetail(String wordUnicode) {
        Map<String, Object> data = new HashMap<>();
        data.put("wordUnicode", wordUnicode);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbFontLibNetworkApi.getService(FontLibServiceApi.class).queryWordDetail(requestBody),
                new BaseObserver<WordDetailModel>() {
                    @Override
                    public void onNext(WordDetailModel model) {
                        // An Exception thrown while handling the response, such as from a null
                        // model, is printed here instead of escaping onNext, and the view gets no
                        // callback.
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


    /**
     * 收藏
     */
    public void queryChangeCollectStatus(int wordId, String userName,String collectionId, boolean isCollect) {
        // wordType is fixed at 1 here, while FontVideoPresenter sends 2 to the same endpoint;
        // userName is sent under the wordName key and collectionId under collectionWordId.
        Map<String, Object> map = new HashMap<>();
        map.put("wordId", wordId);
        map.put("wordName", userName);
        map.put("wordType", 1);
        map.put("collectionWordId", collectionId);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class).queryCollectWord(requestBody),
                new BaseObserver<BaseResponseData<MineCollectModel>>() {
                    @Override
                    public void onNext(BaseResponseData<MineCollectModel> bean) {
                        try {
                            if (bean.getCode() == 200) {
                                // isCollect is captured from the method call, so the view receives
                                // the state the caller asked for, not one read from the response;
                                // a non-200 code leaves the view uncalled.
                                mView.changeCollectStatus(isCollect);
                            } else {
                                ToastUtils.show(bean.getMsg());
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
