/*
 * Loads and saves a student profile for a multi-step build screen, reporting each outcome to the
 * IBuildStepView it was built with. checkStudentData fetches the user archives and, once that
 * response arrives, requests the relation, class and interest lists, tagging them with positions
 * 0, 1 and 2 so the view's queryResult can tell which list each result belongs to.
 * buildStudentData turns an archive into a request body and sends it to an update or a create
 * endpoint depending on its flag. Every response handler treats code 200 as success and otherwise
 * shows the server's message as a toast without calling the view.
 */
package com.jallatec.zbb.ui.main.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.model.CheckStudentModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.main.view.IBuildStepView;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

public class BuildStepPresenter extends BasePresenter<IBuildStepView> {

    /**
     * Same view object passed to the base class, kept here so the anonymous observers can call it
     * directly.
     */
    private IBuildStepView stepView;

    public BuildStepPresenter(IBuildStepView view) {
        super(view);
        this.stepView = view;
    }

    public void checkStudentData() {
        // The archive request takes no parameters; the three list requests are only started from
        // inside its onNext, so they wait for this response.
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryUserArchives(), new BaseObserver<BaseResponseData<AppAccountModel>>() {
            @Override
            public void onNext(BaseResponseData<AppAccountModel> data) {
                try {
                    if (data.getCode() == 200) {
                        stepView.queryCheckData(data.getData());
                    } else {
                        ToastUtils.show(data.getMsg());
                    }
                    // These three calls sit after the if/else, so they run even when the archive
                    // code is not 200, but they are skipped if queryCheckData throws or if the
                    // request ends in onError.
                    getRelationList(0);
                    getClassList(1);
                    getInterestList(2);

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
     * The position is echoed back to the view unchanged; it is final so the anonymous observer can
     * capture it.
     */
    public void getRelationList(final int position) {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryRelationList(), new BaseObserver<BaseResponseData<BuildListModel>>() {
            @Override
            public void onNext(BaseResponseData<BuildListModel> data) {
                try {
                    if (data.getCode() == 200) {
                        stepView.queryResult(position, data.getData());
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
     * Same shape as getRelationList, differing only in the endpoint; checkStudentData passes
     * position 1 for this list.
     */
    public void getClassList(final int position) {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryAppclassList(), new BaseObserver<BaseResponseData<BuildListModel>>() {
            @Override
            public void onNext(BaseResponseData<BuildListModel> data) {
                try {
                    if (data.getCode() == 200) {
                        stepView.queryResult(position, data.getData());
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
     * Same shape again; checkStudentData passes position 2 for this list.
     */
    public void getInterestList(final int position) {
        addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryInterestList(), new BaseObserver<BaseResponseData<BuildListModel>>() {
            @Override
            public void onNext(BaseResponseData<BuildListModel> data) {
                try {
                    if (data.getCode() == 200) {
                        stepView.queryResult(position, data.getData());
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
     * isMy true sends the archive to the setting service's update call, false sends it to the main
     * service's create call; both end in buildResult on success.
     */
    public void buildStudentData(boolean isMy, AppAccountModel.UserArchives requestData) {
        // Built once before branching so both endpoints receive the same serialised archive.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(requestData);

        if (isMy) {
            addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateUser(requestBody), new BaseObserver<BaseResponseData<CheckStudentModel>>() {
                @Override
                public void onNext(BaseResponseData<CheckStudentModel> data) {
                    try {
                        if (data.getCode() == 200) {
                            // buildResult takes no argument, so the CheckStudentModel in the
                            // response is not used.
                            stepView.buildResult();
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
        } else {
            // The response is typed as BuildListModel, but only its code and message are read.
            addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryCreateUser(requestBody), new BaseObserver<BaseResponseData<BuildListModel>>() {
                @Override
                public void onNext(BaseResponseData<BuildListModel> data) {
                    try {
                        if (data.getCode() == 200) {
                            stepView.buildResult();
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
}
