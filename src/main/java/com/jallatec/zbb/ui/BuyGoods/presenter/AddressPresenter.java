/*
 * Runs five address operations through ShoppingServiceApi and reports each outcome to an
 * IAddressView: fetch one address, save a new one, update, delete and list. Every method follows
 * the same path. Its arguments go into a map under the server's field names, the map becomes a
 * RequestBody via RequestBodyUtil, and the service call and an observer are handed to
 * addSubscribe. The observer treats response code 200 as success and calls one view method; any
 * other code shows the server's msg as a toast. Apart from the view field, the methods share no
 * state.
 */
package com.jallatec.zbb.ui.BuyGoods.presenter;

import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.BuyGoods.model.AddressInfoBean;
import com.jallatec.zbb.ui.BuyGoods.model.AddressListBean;
import com.jallatec.zbb.ui.BuyGoods.view.IAddressView;
import com.jallatec.zbb.ui.main.net.ShoppingServiceApi;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenter<IAddressView> {
    /**
     * Same view instance that was passed to the base class; every success callback below reaches
     * the view through this field.
     */
    private IAddressView mView;
    public AddressPresenter(IAddressView view) {
        super(view);
        mView=view;
    }

    //获取指定地址信息
    public void queryAddressDetail(int addressId) {
        // The key strings are the field names sent to the server, so renaming one drops that field
        // from the body; the int is autoboxed into the Object map.
        Map<String, Object> params = new HashMap<>();
        params.put("addressId",addressId);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryAddressDetail(body), new BaseObserver<BaseResponseData<AddressInfoBean>>() {
            @Override
            public void onNext(BaseResponseData<AddressInfoBean> cardBaseResponseData) {
                try {
                    // 200 is the only code treated as success; any other value, including other
                    // 2xx codes, goes to the toast branch with the server's msg.
                    if (cardBaseResponseData.getCode() == 200) {
                        // The address is one level down in data.info. If data comes back null, the
                        // NullPointerException is caught below, so the view gets neither an
                        // address nor a toast.
                        mView.setAddress(cardBaseResponseData.getData().getInfo());
                    } else {
                        ToastUtils.show(cardBaseResponseData.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    //添加地址
    public void querySaveAddress(String contactsName, String contactsPhone,
                                 String province, String city,
                                 String area, String address,
                                 int defaultState) {
        // All seven arguments are sent unchecked, so null or empty strings go out as given. No
        // addressId is sent, which is what separates a save from queryUpdateAddress.
        Map<String, Object> params = new HashMap<>();
        params.put("contactsName",contactsName);
        params.put("contactsPhone",contactsPhone);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);
        params.put("address",address);
        // defaultState is forwarded as the raw int the caller supplies.
        params.put("defaultState",defaultState);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .querySaveAddress(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData baseResponseData) {
                try {
                    if (baseResponseData.getCode()==200){
                        // Only the code is read on success, so the view learns that the save
                        // worked but receives nothing from the reply, such as a new id.
                        mView.saveAddress();
                    }else {
                        ToastUtils.show(baseResponseData.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    //修改地址
    public void queryUpdateAddress(int addressId, String contactsName, String contactsPhone,
                                   String province, String city, String area,
                                   String address, int defaultState) {
        Map<String, Object> params = new HashMap<>();
        // addressId picks the record to change. The remaining fields match querySaveAddress and
        // are all sent each time, including ones the user did not edit.
        params.put("addressId",addressId);
        params.put("contactsName",contactsName);
        params.put("contactsPhone",contactsPhone);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);
        params.put("address",address);
        params.put("defaultState",defaultState);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryUpdateAddress(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData baseResponseData) {
                try {
                    if (baseResponseData.getCode()==200){
                        // As with saving, success carries no payload to the view.
                        mView.updateAddress();
                    }else {
                        ToastUtils.show(baseResponseData.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
    //删除地址
    public void queryDeleteAddress(int addressId) {
        Map<String, Object> params = new HashMap<>();
        // Only the id is sent. Success is reported through deleteAddress() with no data, so
        // refreshing any displayed list is up to the view.
        params.put("addressId",addressId);
        RequestBody body = RequestBodyUtil.getRequestBody(params);
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryDeleteAddress(body), new BaseObserver<BaseResponseData>() {
            @Override
            public void onNext(BaseResponseData baseResponseData) {
                try {
                    if (baseResponseData.getCode()==200){
                        mView.deleteAddress();
                    }else {
                        ToastUtils.show(baseResponseData.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
    //地址列表
    public void queryAddressList() {
        // The list call takes no request body; the rows are unwrapped from data.list before they
        // reach setAddressList.
        addSubscribe(ZbbNetworkApi.getService(ShoppingServiceApi.class)
                .queryAddressList(), new BaseObserver<BaseResponseData<AddressListBean>>() {
            @Override
            public void onNext(BaseResponseData<AddressListBean> listBaseResponseData) {
                try {
                    if (listBaseResponseData.getCode() == 200) {
                        mView.setAddressList(listBaseResponseData.getData().getList());
                    } else {
                        ToastUtils.show(listBaseResponseData.getMsg());
                    }
                }catch (Exception e){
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
