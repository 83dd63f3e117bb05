/*
 * Requests a character's writing-video data and changes the character's collected state for an
 * IFontVideoView. Each method builds a map, converts it with RequestBodyUtil, and subscribes an
 * anonymous BaseObserver through the inherited addSubscribe. The video query uses
 * ZbbFontLibNetworkApi and the collect call uses ZbbNetworkApi. A non-200 code shows the server
 * message as a toast, and transport errors go to BaseObserver.onError.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbFontLibNetworkApi;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontlibrary.view.IFontVideoView;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class FontVideoPresenter extends BasePresenter<IFontVideoView> {

    public FontVideoPresenter(IFontVideoView mView) {
        super(mView);
    }


    /**
     * 查询字的书写视频
     */
    public void queryWordWriteVideo(String wordUnicode) {
        Map<String, Object> data = new HashMap<>();
        data.put("wordUnicode", wordUnicode);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbFontLibNetworkApi.getService(FontLibServiceApi.class).queryWordVideo(requestBody),
                new BaseObserver<BaseResponseData<WordRulerModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WordRulerModel> model) {
                        try {
                            if (model.getCode() == 200) {
                                WordRulerModel wordRulerModel = model.getData();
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
        Map<String, Object> map = new HashMap<>();
        map.put("wordId", wordId);
        map.put("wordName", userName);
        // wordType is 2 here, while FontDetailPresenter sends 1 to the same collect endpoint.
        // userName is sent under the wordName key and collectionId under collectionWordId.
        map.put("wordType", 2);
        map.put("collectionWordId", collectionId);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class).queryCollectWord(requestBody),
                new BaseObserver<BaseResponseData<MineCollectModel>>() {
                    @Override
                    public void onNext(BaseResponseData<MineCollectModel> bean) {
                        // An Exception raised while reading the response, such as from a null
                        // bean, is printed here and not passed on, and the view is not told.
                        try {
                            if (bean.getCode() == 200) {
                                // The view receives the isCollect value captured from the call, so
                                // it shows what the caller requested rather than anything read
                                // from the response; a non-200 code only shows a toast.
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
