/*
 * Requests the teacher's info with a parameterless GET from the course service. On code 200 it
 * passes the nested info object to the view through setTercherData; other codes show the server
 * message as a toast. Exceptions during handling are caught and printed.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.model.TercherInfo;
import com.jallatec.zbb.ui.course.net.CourseServiceApi;
import com.jallatec.zbb.ui.course.view.ITercherView;
import com.hjq.toast.ToastUtils;

public class TercherInfoPresenter extends BasePresenter<ITercherView> {

    private ITercherView mineView;

    public TercherInfoPresenter(ITercherView mView) {
        super(mView);
        this.mineView = mView;
    }


    //老师信息
    public void queryTercherInfo( ) {



        // No parameters are sent, so nothing in this code can select which record the server
        // returns.
        addSubscribe(
                ZbbNetworkApi.getService(CourseServiceApi.class)
                        .queryTercherInfo(

                        ),
                new BaseObserver<BaseResponseData<TercherInfo>>() {
                    @Override
                    public void onNext(BaseResponseData<TercherInfo> tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {

                                // The view receives the inner InfoBean rather than the wrapper. A
                                // 200 without data makes getInfo() throw; the catch prints the
                                // exception, and no view call follows.
                                TercherInfo.InfoBean data = tBaseResponseData.getData().getInfo();
                                // mView resolves to the inherited member, since this class
                                // declares only mineView.
                                mView.setTercherData(data);
                            } else {
                                ToastUtils.show(tBaseResponseData.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors use BaseObserver's default handling.
                        super.onError(throwable);

                    }
                }
        );
    }




}
