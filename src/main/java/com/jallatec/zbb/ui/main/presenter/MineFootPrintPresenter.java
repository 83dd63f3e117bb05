/*
 * Fetches one page from queryFootPrintList and hands the MineFootPrintModel payload to the view on
 * code 200; otherwise it toasts the server message. Parameters are built fresh on each call, so no
 * paging state lives in this class.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.MineFootPrintModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineFootPrintView;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MineFootPrintPresenter extends BasePresenter<IMineFootPrintView> {

    public MineFootPrintPresenter(IMineFootPrintView view) {
        super(view);
    }

    /**
     * The request goes to queryFootPrintList; page becomes pageIndex and pageSize is fixed at 10.
     */
    public void queryCoursePackage(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 10);
        RequestBody body = RequestBodyUtil.getRequestBody(param);

        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryFootPrintList(body), new BaseObserver<BaseResponseData<MineFootPrintModel>>() {
            @Override
            public void onNext(BaseResponseData<MineFootPrintModel> mineFootPrintModelBaseResponseData) {
                try {
                    if (mineFootPrintModelBaseResponseData.getCode() == 200) {
                        MineFootPrintModel data = mineFootPrintModelBaseResponseData.getData();
                        // queryDataResult is called inside the try, so a failure in the view's
                        // handling is printed and swallowed instead of reaching onError.
                        mView.queryDataResult(data);

                    } else {
                        ToastUtils.show(mineFootPrintModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // A null payload reaches the view as is; only exceptions are caught here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors go only to BaseObserver, and the view receives no callback for
                // them.
                super.onError(e);
            }
        });
    }

}
