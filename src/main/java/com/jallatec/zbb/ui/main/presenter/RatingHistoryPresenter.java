/*
 * Fetches the rating history for an IRatingHistoryView. queryRatingHistory subscribes to the
 * service call through addSubscribe. The observer passes the data of a code-200 answer to
 * mView.ratingResult and toasts the server message for any other code, while network errors go to
 * BaseObserver's onError.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.hjq.toast.ToastUtils;
import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.RatingHistroyModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IRatingHistoryView;

/**
 * Loads the user's rating history (我的评分).
 */
public class RatingHistoryPresenter extends BasePresenter<IRatingHistoryView> {

    public RatingHistoryPresenter(IRatingHistoryView view) {
        super(view);
    }

    /**
     * The endpoint takes no paging parameters, so pageIndex is not sent and every call answers
     * with the whole history.
     */
    public void queryRatingHistory(int pageIndex) {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryRatingHistory(), new BaseObserver<BaseResponseData<RatingHistroyModel>>() {
            @Override
            public void onNext(BaseResponseData<RatingHistroyModel> response) {
                // Any exception thrown while handling the answer, including from the view
                // callback, is printed and dropped here, so it never reaches onError.
                try {
                    // Only 200 counts as success; any other code shows msg instead of touching the
                    // view.
                    if (response.getCode() == 200) {
                        mView.ratingResult(response.getData());
                    } else {
                        ToastUtils.show(response.getMsg());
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
