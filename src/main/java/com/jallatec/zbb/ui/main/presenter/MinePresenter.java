/*
 * Loads the user info and a clock-in count for the profile view. queryAccountData caches several
 * fields of the info in ZbbSpUtil before handing the InfoBean to setMineData, so readers of those
 * keys see values from the latest successful load. A 406 calls loginFailed and toasts the message.
 * clockNum forwards its payload unchanged on code 200. The two requests share no state and can be
 * issued in either order.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.ClockNumBean;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IMineView;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.hjq.toast.ToastUtils;

public class MinePresenter extends BasePresenter<IMineView> {

    /**
     * Holds the view passed to the constructor; both request callbacks report through it.
     */
    private IMineView mineView;


    public MinePresenter(IMineView view) {
        super(view);
        this.mineView = view;
    }

    public void queryAccountData() {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryUserInfo(), new BaseObserver<BaseResponseData<UserInfoBean>>() {
            @Override
            public void onNext(BaseResponseData<UserInfoBean> accountDataBaseResponseData) {
                try {
                    if (accountDataBaseResponseData.getCode() == 200) {
                        UserInfoBean.InfoBean accountData = accountDataBaseResponseData.getData().getInfo();
                        // Each save rereads getData().getInfo(). If info is null, this first save
                        // throws, nothing is cached and setMineData is skipped.
                        ZbbSpUtil.saveIntData("zbb_sex_num", accountDataBaseResponseData.getData().getInfo().getSex());
                        ZbbSpUtil.saveIntData("zbb_opus_count", accountDataBaseResponseData.getData().getInfo().getOpusCount());
                        ZbbSpUtil.saveIntData("zbb_wall_count", accountDataBaseResponseData.getData().getInfo().getWallNum());
                        ZbbSpUtil.saveIntData("lollipopNum", accountDataBaseResponseData.getData().getInfo().getLollipopNum());
                        ZbbSpUtil.saveIntData("zbb_total_number", accountDataBaseResponseData.getData().getInfo().getTotalNum());
                        // If a later getter throws, the keys saved before it stay written while
                        // the rest keep their old values, so the cache can be partly updated.
                        ZbbSpUtil.saveStringData("zbb_student_id", accountDataBaseResponseData.getData().getInfo().getStudentId());
                        ZbbSpUtil.saveIntData("zbb_account_id", accountDataBaseResponseData.getData().getInfo().getAccountId());
                        ZbbSpUtil.saveStringData("hold_state", accountDataBaseResponseData.getData().getInfo().getHoldState());
                        // The view is updated only after all eight keys are written, so code
                        // reading the cache from setMineData sees the new values.
                        mineView.setMineData(accountData);
                    } else if (accountDataBaseResponseData.getCode() == 406) {
                        // loginFailed runs before the toast, and 406 is the only non-200 code that
                        // calls the view.
                        mineView.loginFailed();
                        ToastUtils.show(accountDataBaseResponseData.getMsg());
                    } else {
                        ToastUtils.show(accountDataBaseResponseData.getMsg());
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
     * 打卡次数查询
     */
    public void clockNum() {
        // Takes no parameters, and the whole ClockNumBean payload is passed to the view without
        // unwrapping.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryClockNum(), new BaseObserver<BaseResponseData<ClockNumBean>>() {

            @Override
            public void onNext(BaseResponseData<ClockNumBean> clockNumBeanBaseResponseData) {
                try {
                    if (clockNumBeanBaseResponseData.getCode() == 200) {
                        mineView.clockNum(clockNumBeanBaseResponseData.getData());
                    } else {
                        ToastUtils.show(clockNumBeanBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions from the view callback are also caught and printed here, because
                    // clockNum runs inside the try.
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
