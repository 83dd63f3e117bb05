/*
 * Loads one page of records from queryMineOrderList and gives the view only the record list nested
 * under the order part of the payload. Code 200 leads to queryMineOrderResult, other codes toast
 * the server message, and stream errors go to BaseObserver.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.MineOrderListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineOrderView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MineOrderPresenter extends BasePresenter<IMineOrderView> {

    public MineOrderPresenter(IMineOrderView view) {
        super(view);
    }

    /**
     * page is sent as pageIndex with pageSize fixed at 10, and no page state is kept in the
     * presenter.
     */
    public void queryMineOrderList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);
        RequestBody body = RequestBodyUtil.getRequestBody(param);
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryMineOrderList(body), new BaseObserver<BaseResponseData<MineOrderListModel>>() {
            @Override
            public void onNext(BaseResponseData<MineOrderListModel> newsListModelBaseResponseData) {
                try {
                    if (newsListModelBaseResponseData.getCode() == 200) {
                        // getData().getOrder().getRecords() throws if the payload or its order
                        // part is null; the catch then prints the error and the view is not
                        // called.
                        List<MineOrderListModel.OrderBean.RecordsBean> accountData =
                                newsListModelBaseResponseData.getData().getOrder().getRecords();

                        // Only the records are passed on, so other fields of OrderBean do not
                        // reach the view from here.
                        mView.queryMineOrderResult(accountData);

                    }else {
                        ToastUtils.show(newsListModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the stream are left to BaseObserver and never reach
                // queryMineOrderResult.
                super.onError(e);
            }
        });
    }
}
