/*
 * Presenter for the address list screen: it loads saved addresses, marks one as default, and
 * deletes one, each through SettingServiceApi. Loading and setting the default both pass the
 * returned address list to setAddressData, so the view is refreshed from the server's reply and
 * not from local edits. Deletion instead reports back the list position the caller passed in, so
 * the view removes that row itself. Non-200 codes show the server message as a toast.
 */
package com.jallatec.zbb.ui.setting.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.setting.model.AddressListModel;
import com.jallatec.zbb.ui.setting.model.AddressModel;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.view.IShoppingAdressView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 描述：地址信息
 */

public class ShoppingAddressPresenter extends BasePresenter<IShoppingAdressView> {

    private IShoppingAdressView adressView;
    private List<AddressListModel> addressModelList;

    public ShoppingAddressPresenter(IShoppingAdressView view) {
        super(view);
        adressView = view;
        addressModelList = new ArrayList<>();
    }



    /**
     * 查询地址列表
     */
    public void queryAddress() {


            addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryAccountAddress(), new BaseObserver<BaseResponseData<AddressListModel>>() {

                @Override
                public void onNext(BaseResponseData<AddressListModel> accountModelBaseResponseData) {

                    try {
                        if (accountModelBaseResponseData.getCode() == 200) {


                            // Neither getData() nor getAppAccountAddress() is null-checked; a null
                            // payload throws here, the catch below prints it, and the view
                            // receives nothing.
                            adressView.setAddressData(accountModelBaseResponseData.getData().getAppAccountAddress());

                        } else {
                            ToastUtils.show(accountModelBaseResponseData.getMsg());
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
     * 设定默认地址
     */
    public void queryDefaultAddress(AppAccountAddressModel model) {
        // Nothing here marks the address as default; the model is sent to the general update
        // endpoint exactly as the caller prepared it.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(model);

        addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountAddress(requestBody), new BaseObserver<BaseResponseData<AddressListModel>>() {

            @Override
            public void onNext(BaseResponseData<AddressListModel> accountModelBaseResponseData) {

                try {
                    if (accountModelBaseResponseData.getCode() == 200) {

                        // The update reply carries a full address list, which replaces the view's
                        // data the same way queryAddress does.
                        adressView.setAddressData(accountModelBaseResponseData.getData().getAppAccountAddress());


                    } else {
                        ToastUtils.show(accountModelBaseResponseData.getMsg());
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
     * 删除地址
     *
     */
    public void deleteShoppingAddress(int index,int addressId){
        // Only the id goes to the server, as a one-entry map such as addressId to 12.
        Map<String,Object> map = new HashMap<>();
        map.put("addressId",addressId);

        RequestBody requestBody = RequestBodyUtil.getRequestBody(map);

        addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryDeleteAccountAddress(requestBody), new BaseObserver<BaseResponseData<AddressModel>>() {

            @Override
            public void onNext(BaseResponseData<AddressModel> accountModelBaseResponseData) {

                try {
                    if (accountModelBaseResponseData.getCode() == 200) {

                        // The index is the position passed in when the delete started; it is not
                        // looked up from the reply.
                        adressView.deleteAddressOK(index);


                    } else {
                        ToastUtils.show(accountModelBaseResponseData.getMsg());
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
