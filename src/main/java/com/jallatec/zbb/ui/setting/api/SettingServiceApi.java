/*
 * Retrofit service interface for the settings backend: each method maps to one HTTP endpoint path
 * relative to the client's base URL. Each returns an RxJava Observable that emits the parsed
 * BaseResponseData wrapper. The setting presenters subscribe to these and read the response code
 * before they use the data. Methods that change data post a prepared RequestBody, while the read
 * calls take no arguments at all.
 */
package com.jallatec.zbb.ui.setting.api;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.ui.main.model.StudentDataModel;
import com.jallatec.zbb.ui.setting.model.AccountWorkModel;
import com.jallatec.zbb.ui.setting.model.AddressListModel;
import com.jallatec.zbb.ui.setting.model.AddressModel;
import com.jallatec.zbb.ui.setting.model.AppAccountModel;
import com.jallatec.zbb.ui.setting.model.SettingStudentDataModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 设置中心接口
 */

public interface SettingServiceApi {

    /**
     * 新增班级
     * @return
     */
    @POST("appUser/app/checkUser")
    Observable<BaseResponseData<SettingStudentDataModel>> queryCreatUser();


    /**
     * 修改班级
     * @return
     */
    @POST("account/app/update")
    Observable<BaseResponseData<StudentDataModel>> queryUpdateUser(@Body RequestBody requestBody);

    /**
     * 查询个人信息
     * @return
     */
    @GET("appAccount/getAccountInfo")
    Observable<BaseResponseData<AppAccountModel>> queryAccountInfo();


    /**
     * 修改个人信息
     * @param requestBody
     * @return
     */
    @POST("appAccount/updateAccountInfo")
    Observable<BaseResponseData<AppAccountModel>> queryUpdateAccountInfo(@Body RequestBody requestBody);


    /**
     * 查询个人作品列表
     * @return
     */
    @GET("appWork/list")
    Observable<BaseResponseData<AccountWorkModel>> queryAppworkList();



    /**
     * 删除一个地址
     * @return
     */
    @POST("appAccountAddress/deleteAccountAddress")
    Observable<BaseResponseData<AddressModel>> queryDeleteAccountAddress(@Body RequestBody requestBody);




    /**
     * 修改地址
     * @return
     */
    @POST("appAccountAddress/updateAccountAddress")
    Observable<BaseResponseData<AddressListModel>> queryUpdateAccountAddress(@Body RequestBody requestBody);


    /**
     * Fetches the account's saved addresses with a GET and no parameters; it returns the same
     * AddressListModel wrapper as queryUpdateAccountAddress, so both replies carry a full address
     * list.
     */
    @GET("appAccountAddress/getAccountAddress")
    Observable<BaseResponseData<AddressListModel>> queryAccountAddress();


}
