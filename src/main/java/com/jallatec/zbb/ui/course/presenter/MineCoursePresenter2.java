/*
 * Fetches the current user's course list from the main-screen service without a request body. When
 * the code is 200 it passes the list to the IMineCourseView2 through queryDataResult. Any other
 * code, 406 included, shows the server message as a toast, and exceptions during handling are
 * caught and printed.
 */
package com.jallatec.zbb.ui.course.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.course.view.IMineCourseView2;
import com.jallatec.zbb.ui.main.model.MineCourseListModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.hjq.toast.ToastUtils;

public class MineCoursePresenter2 extends BasePresenter<IMineCourseView2> {

    /**
     * The success callback reaches the view through this field, which holds the argument given to
     * the constructor.
     */
    private IMineCourseView2 mineView;

    public MineCoursePresenter2(IMineCourseView2 mView) {
        super(mView);
        this.mineView = mView;
    }


    //我的课列表
    public void queryCourseFragmentData( ) {



        addSubscribe(
                ZbbNetworkApi.getService(MainServiceApi.class)
                        .queryMineCourse(

                        ),
                new BaseObserver<BaseResponseData<MineCourseListModel>>() {
                    @Override
                    public void onNext(BaseResponseData<MineCourseListModel> tBaseResponseData) {

                        try {
                            if (tBaseResponseData.getCode() == 200) {

                                MineCourseListModel data = tBaseResponseData.getData();
                                // Data is passed on as it is, even when a 200 response carries
                                // none.
                                mineView.queryDataResult(data);
                            } else if (tBaseResponseData.getCode() == 406) {
                                ToastUtils.show(tBaseResponseData.getMsg());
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
