/*
 * Looks up one character by its text, fetches its writing-standard data and changes its collected
 * state for an ISearchFontView. Each request is a map that RequestBodyUtil turns into a body,
 * subscribed with an anonymous BaseObserver through addSubscribe. The search and collect calls go
 * through ZbbNetworkApi, and the writing-video query goes through ZbbFontLibNetworkApi. On code
 * 200 the search and video calls pass their results to the view and the collect call notifies it.
 * Other codes show the server message as a toast, exceptions inside onNext are printed and
 * swallowed, and transport errors go to BaseObserver.onError.
 */
package com.jallatec.zbb.ui.fontlibrary.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbFontLibNetworkApi;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontlibrary.view.ISearchFontView;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SearchFontPresenter extends BasePresenter<ISearchFontView> {
    /**
     * Holds the same view the base class holds. The search callback uses this field, while the
     * collect and video callbacks use mView.
     */
    private ISearchFontView searchFontView;

    public SearchFontPresenter(ISearchFontView mView) {
        super(mView);
        this.searchFontView = mView;
    }

    public void queryFontLibwitchWord(String fontword) {
        Map<String, Object> data = new HashMap<>();
        // pageIndex, pageSize and from are constants (0, 1 and 1), so only the word text changes
        // from one search to the next.
        data.put("pageIndex", 0);
        data.put("pageSize", 1);
        data.put("wordName", fontword);
        data.put("from", 1);
        RequestBody requestBody = RequestBodyUtil.getRequestBody(data);

        addSubscribe(
                ZbbNetworkApi.getService(FontLibServiceApi.class).querySearchWord(requestBody),
                new BaseObserver<BaseResponseData<WordFontModel>>() {
                    @Override
                    public void onNext(BaseResponseData<WordFontModel> model) {
                        try {
                            if (model.getCode() == 200) {
                                // Only the word bean is taken from the response data. If data is
                                // null this line throws, the exception is caught below, and the
                                // view gets no result.
                                WordFontModel.WordBean data = model.getData().getWord();
                                searchFontView.setFontLibListData(data);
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
    public void queryChangeCollectStatus(String wordId, String wordName, int wordType, String collectionId) {
        // Unlike the collect methods in FontDetailPresenter and FontVideoPresenter, this one takes
        // wordType from the caller and sends wordId as a String.
        Map<String, Object> map = new HashMap<>();
        map.put("wordId", wordId);
        map.put("wordName", wordName);
        map.put("wordType", wordType);
        map.put("collectionWordId", collectionId);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class).queryCollectWord(requestBody),
                new BaseObserver<BaseResponseData<MineCollectModel>>() {
                    @Override
                    public void onNext(BaseResponseData<MineCollectModel> bean) {
                        try {
                            if (bean.getCode() == 200) {
                                // The view is only told that the change succeeded: no collect flag
                                // is passed, unlike the changeCollectStatus(isCollect) calls in
                                // the other presenters.
                                mView.changeCollectStatus();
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
                                // The whole WordRulerModel goes to the view's wordStandard without
                                // a null check, so a response with no data field passes null to
                                // the view.
                                WordRulerModel wordRulerModel = model.getData();
                                mView.wordStandard(wordRulerModel);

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
