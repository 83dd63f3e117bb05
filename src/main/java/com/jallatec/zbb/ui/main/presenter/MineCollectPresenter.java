/*
 * Drives a collection screen with three independent requests: a paged list of collected words,
 * removal of one collected word, and a lookup of a word's writing data from a separate
 * font-library service. Each method builds a parameter map and turns it into a RequestBody with
 * RequestBodyUtil. It then subscribes through addSubscribe and reports to the view through mView
 * on code 200, while any other code toasts the server message. No state is kept between calls, so
 * the caller owns page numbers and the merging of lists.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbFontLibNetworkApi;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.fontlibrary.api.FontLibServiceApi;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineCollectView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineCollectPresenter extends BasePresenter<IMineCollectView> {

    public MineCollectPresenter(IMineCollectView view) {
        super(view);
    }

    /**
     * page is sent unchanged as pageIndex and pageSize is fixed at 10, so the caller advances the
     * index itself.
     */
    public void queryMineCollectList(int page) {

        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);
        // HashMap accepts null values, so wordName is present in the map with a null value; how
        // that is encoded is up to RequestBodyUtil.
        param.put("wordName",null);
        RequestBody body = RequestBodyUtil.getRequestBody(param);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryMineCollect(body), new BaseObserver<BaseResponseData<MineCollectModel>>() {
            @Override
            public void onNext(BaseResponseData<MineCollectModel> mineCollectModelBaseResponseData) {
                try {
                    if (mineCollectModelBaseResponseData.getCode() == 200) {
                        // getData() is dereferenced directly, so a null payload throws here and
                        // lands in the catch, and the view gets no callback.
                        MineCollectModel.MyCollectionBean data = mineCollectModelBaseResponseData.getData().getMyCollection();
                        // A payload without a myCollection part also ends silently, with no toast
                        // and no view call.
                        if (data != null) {
                            mView.mineCollectData(data);
                        }
                    } else {
                        ToastUtils.show(mineCollectModelBaseResponseData.getMsg());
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
     * Sends the word's id, name and type, plus a null collectionWordId, to queryCollectWord. The
     * reply is checked only for code 200, and its payload is never read.
     */
    public void queryRemoveCollect(int wordId, String wordName, int wordType) {
        Map<String, Object> param = new HashMap<>();
        param.put("wordId", wordId);
        param.put("wordName",wordName);
        param.put("wordType", wordType);
        param.put("collectionWordId", null);

        RequestBody body = RequestBodyUtil.getRequestBody(param);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryCollectWord(body), new BaseObserver<BaseResponseData<MineCollectModel>>() {
            @Override
            public void onNext(BaseResponseData<MineCollectModel> responseData) {
                try {
                    if (responseData.getCode() == 200) {
                       // removeCollect carries no data, so the view has to keep track of which
                       // item it asked to remove.
                       mView.removeCollect();
                    } else {
                        ToastUtils.show(responseData.getMsg());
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
     * text is sent as wordUnicode, and the request goes through ZbbFontLibNetworkApi with
     * FontLibServiceApi rather than through ZbbNetworkApi.
     */
    public void queryWordWriteVideo(String text) {
        Map<String, Object> param = new HashMap<>();
        param.put("wordUnicode", text);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(param);

        addSubscribe(ZbbFontLibNetworkApi.getService(FontLibServiceApi.class).queryWordVideo(requestBody), new BaseObserver<BaseResponseData<WordRulerModel>>() {
            @Override
            public void onNext(BaseResponseData<WordRulerModel> wordRulerModelBaseResponseData) {
                try {
                    if (wordRulerModelBaseResponseData.getCode() == 200) {
                        WordRulerModel data = wordRulerModelBaseResponseData.getData();
                        // The WordRulerModel is passed on unwrapped and without the null check
                        // that the collection list applies.
                        mView.wordStandard(data);
                    } else {
                        ToastUtils.show(wordRulerModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors for this request are handled only by BaseObserver; the view is not
                // told.
                super.onError(e);
            }
        });
    }
}
