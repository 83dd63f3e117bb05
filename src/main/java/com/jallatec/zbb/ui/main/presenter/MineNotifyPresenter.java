/*
 * Backs a notification screen with two calls: a paged news list and the detail of one message.
 * Both post a JSON body built from a map and register through addSubscribe. On code 200 each
 * unwraps a nested part of the payload before calling the view, and any other code toasts the
 * server message. The list call passes on only the page's records, so other fields of PageBean
 * never reach the view from here.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.NewsDetailModel;
import com.jallatec.zbb.ui.main.model.NewsListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineNotifyView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MineNotifyPresenter extends BasePresenter<IMineNotifyView> {

    public MineNotifyPresenter(IMineNotifyView view) {
        super(view);
    }

    /**
     * page is sent as pageIndex and pageSize is fixed at 10.
     */
    public void queryNewsList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);

        RequestBody body = RequestBodyUtil.getRequestBody(param);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryNewsList(body), new BaseObserver<BaseResponseData<NewsListModel>>() {
            @Override
            public void onNext(BaseResponseData<NewsListModel> newsListModelBaseResponseData) {
                try {
                    if (newsListModelBaseResponseData.getCode() == 200) {
                        // The chain getData().getPage().getRecords() throws on any null link; the
                        // exception is caught below and the view is not told.
                        List<NewsListModel.PageBean.RecordsBean> accountData = newsListModelBaseResponseData.getData().getPage().getRecords();
                        // Each call reports just one page of records, so merging them with earlier
                        // pages is up to newsListResult.
                        mView.newsListResult(accountData);
                    }else {
                        ToastUtils.show(newsListModelBaseResponseData.getMsg());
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
     * id is sent under the key pushId in a one-entry body.
     */
    public void queryNewsDetail(int id) {

        Map<String, Object> param = new HashMap<>();
        param.put("pushId", id);
        RequestBody body = RequestBodyUtil.getRequestBody(param);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryNewsDetail(body), new BaseObserver<BaseResponseData<NewsDetailModel>>() {
            @Override
            public void onNext(BaseResponseData<NewsDetailModel> newsDetailModelBaseResponseData) {
                try {
                    if (newsDetailModelBaseResponseData.getCode() == 200) {
                        // Only the MessageInfoBean part of NewsDetailModel is passed on; a null
                        // payload throws here and is swallowed by the catch.
                        NewsDetailModel.MessageInfoBean accountData = newsDetailModelBaseResponseData.getData().getMessageInfo();
                        mView.newDetaiResult(accountData);
                    } else {
                        ToastUtils.show(newsDetailModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors reach only BaseObserver, and no view method is called for them.
                super.onError(e);
            }
        });

    }
}
