/*
 * Loads the discovery screen's reading list and its advert banner through two independent requests
 * that both report to the IExploreView. queryReadingData asks for page pageNo with ten items per
 * page and unwraps the response down to its record list. queryAdvertData sends type 1 and unwraps
 * down to the advert list. On any code other than 200 the server message is shown as a toast and
 * the view is not called.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.SquareAdvertDataModel;
import com.jallatec.zbb.ui.main.model.ExploreListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IExploreView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExplorePresenter extends BasePresenter<IExploreView> {

    private IExploreView exploreView;

    public ExplorePresenter(IExploreView view) {
        super(view);
        this.exploreView = view;
    }

    /**
     * 获取发现阅读列表
     */
    public void queryReadingData(int pageNo) {

        Map<String, Object> map = new HashMap<>();
        // The caller's page number is sent unchanged as pageIndex, so paging is controlled
        // entirely by the caller; the page size stays 10.
        map.put("pageIndex", pageNo);
        map.put("pageSize", 10);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryExploreListData(requestBody), new BaseObserver<BaseResponseData<ExploreListModel>>() {
            @Override
            public void onNext(BaseResponseData<ExploreListModel> data) {
                try {
                    if (data.getCode() == 200) {
                        // If getData() or getPage() returns null this chain throws a
                        // NullPointerException, which the catch below prints, leaving the view
                        // without data for this page.
                        List<ExploreListModel.PageBean.RecordsBean> itemData = data.getData().getPage().getRecords();
                        exploreView.setReadingListData(itemData);
                    } else {
                        ToastUtils.show(data.getMsg());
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
     * 获取发现首页广告
     */
    public void queryAdvertData() {

        Map<String, Object> map = new HashMap<>();
        // Type 1 is the only advert type this screen requests.
        map.put("type",1);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryAdvert(requestBody), new BaseObserver<BaseResponseData<SquareAdvertDataModel>>() {
            @Override
            public void onNext(BaseResponseData<SquareAdvertDataModel> data) {
                try {
                    if (data.getCode() == 200) {
                        // As with the reading list, a null data object makes this chain throw into
                        // the catch below, so no advert list reaches the view.
                        List<SquareAdvertDataModel.AdvertListBean> itemData = data.getData().getAdvertList();
                        exploreView.setAdvertListData(itemData);
                    } else {
                        ToastUtils.show(data.getMsg());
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
