/*
 * Loads the self-discipline topic list for ISelfDisciplineView. quareSelfDiscipline sends a
 * parameterless request through addSubscribe, and the observer's onNext checks the response code.
 * On 200 it passes the unpacked list to setSelfDisciplineData; on any other code it only toasts
 * getMsg(). SquarePresenter has a method with the same request and handling.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.ISelfDisciplineView;
import com.hjq.toast.ToastUtils;

public class SelfDisciplinePresenter extends BasePresenter<ISelfDisciplineView> {

    /**
     * Held alongside the superclass copy so the callback below can reach the view.
     */
    private ISelfDisciplineView mView;

    public SelfDisciplinePresenter(ISelfDisciplineView mView) {
        super(mView);
        this.mView = mView;
    }

    /**
     * 自律专题页面
     */
    public void quareSelfDiscipline() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).querySelfDiscipline(), new BaseObserver<BaseResponseData<SelfDisciplineModel>>() {

            @Override
            public void onNext(BaseResponseData<SelfDisciplineModel> response) {
                try {
                    if (response.getCode() == 200) {
                        SelfDisciplineModel data = response.getData();
                        // A null payload makes getList() throw; the exception is caught and
                        // printed, so nothing reaches the view.
                        mView.setSelfDisciplineData(data.getList());
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors go to BaseObserver's default onError.
                super.onError(e);
            }
        });
    }


}
