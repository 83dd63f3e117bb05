/*
 * Presenter for the class and student details screen: it saves student data through either an
 * update or a create endpoint, and saves an edited student model. It also uploads a photo to Qiniu
 * after fetching an upload token. Each request checks the response code: only code 200 leads on,
 * and any other code shows the server message. The token request must come first, since the upload
 * needs the token from its reply, and the caller's UpCompletionHandler receives the upload result.
 */
package com.jallatec.zbb.ui.setting.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.qiniu.QiNiuServiceApi;
import com.jallatec.zbb.qiniu.QiNiuUploadUtil;
import com.jallatec.zbb.qiniu.QiniuTokenModel;
import com.jallatec.zbb.ui.main.model.BuildListModel;
import com.jallatec.zbb.ui.main.model.CheckStudentModel;
import com.jallatec.zbb.ui.main.model.StudentDataModel;
import com.jallatec.zbb.ui.main.net.MainServiceApi;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.ui.setting.view.IStudentView;
import com.hjq.toast.ToastUtils;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：班级信息
 */

public class StudentPresenter extends BasePresenter<IStudentView> {


    /**
     * Keeps no view field of its own; callbacks report through the mView inherited from the base
     * presenter.
     */
    public StudentPresenter(IStudentView view) {
        super(view);
    }


    /**
     * 保存班级信息
     *
     */
    public void buildStudentData(boolean flag,AppAccountModel.UserArchives userArchives){
        // The body is built once from userArchives and shared by both branches, so either endpoint
        // receives the same body.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(userArchives);
        // flag picks the endpoint: true posts to SettingServiceApi's update call, false posts to
        // MainServiceApi's create call.
        if(flag){
            addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateUser(requestBody), new BaseObserver<BaseResponseData<CheckStudentModel>>() {

                @Override
                public void onNext(BaseResponseData<CheckStudentModel> classIdBaseResponseData) {

                    try {
                        if (classIdBaseResponseData.getCode() == 200) {


                        } else {
                            ToastUtils.show(classIdBaseResponseData.getMsg());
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

        }else{
            addSubscribe(ZbbNetworkApi.getService(MainServiceApi.class).queryCreateUser(requestBody), new BaseObserver<BaseResponseData<BuildListModel>>() {

                @Override
                public void onNext(BaseResponseData<BuildListModel> classIdBaseResponseData) {

                    try {
                        if (classIdBaseResponseData.getCode() == 200) {


                        } else {
                            ToastUtils.show(classIdBaseResponseData.getMsg());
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

    //修改学生信息
    public void queryUpdateUser(StudentDataModel model){
        // Serializes the whole StudentDataModel and posts it to the same update endpoint that
        // buildStudentData uses when flag is true.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(model);
        addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateUser(requestBody), new BaseObserver<BaseResponseData<CheckStudentModel>>() {

            @Override
            public void onNext(BaseResponseData<CheckStudentModel> classIdBaseResponseData) {

                try {
                    if (classIdBaseResponseData.getCode() == 200) {
                        // The view hears only about success; failures show a toast and leave the
                        // view unchanged.
                        mView.saveSucucess();
                    } else {
                        ToastUtils.show(classIdBaseResponseData.getMsg());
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
     * 请求七牛token
     *
     */
    public void queryQiNiuToken(String path, UpCompletionHandler upCompletionHandler){

        Map<String,Object> map = new HashMap<>();
        // The token request carries one field, tokenType, set to the Qiniu URL constant from
        // UrlContents.
        map.put("tokenType", UrlContents.BASE_QiNiu_URL);
        RequestBody body = RequestBodyUtil.getRequestBody(map);
        addSubscribe(ZbbNetworkApi.getService(QiNiuServiceApi.class).queryQiNiuUpdate(body), new BaseObserver<BaseResponseData<QiniuTokenModel>>() {

            @Override
            public void onNext(BaseResponseData<QiniuTokenModel> qiniuTokenModelBaseResponseData) {
                // The upload starts only when the response code is 200; other codes show the server
                // message. The file name is the current time in milliseconds plus ".jpg", for
                // example 1234567890123.jpg. Two uploads in the same millisecond get the same name.
                try {
                    if (qiniuTokenModelBaseResponseData.getCode() == 200) {
                        // getData() is not null-checked; a null payload throws inside the try, so
                        // the upload is skipped and the error is only printed.
                        QiNiuUploadUtil.uploadImg(path, System.currentTimeMillis() + ".jpg", qiniuTokenModelBaseResponseData.getData().getUpToken(), upCompletionHandler);
                    } else {
                        ToastUtils.show(qiniuTokenModelBaseResponseData.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Network failures go to the base observer, so upCompletionHandler is not called when
            // the token request fails.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


    }
}
