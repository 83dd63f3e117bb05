/*
 * Presenter for editing a delivery address: it opens the region picker with the keyboard hidden,
 * and it validates and then saves an edited address. queryEditAddress checks required fields in a
 * fixed order and stops at the first failure with a toast. Only after every check passes does it
 * send the model to the update endpoint. A reply code of 200 tells the view saveAddressSuccess;
 * any other code shows the server message.
 */
package com.jallatec.zbb.ui.setting.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.json.BaseResponseData;
import com.jallatec.zbb.base.presenter.BaseObserver;
import com.jallatec.zbb.base.presenter.BasePresenter;
import com.jallatec.zbb.net.RequestBodyUtil;
import com.jallatec.zbb.net.ZbbNetworkApi;
import com.jallatec.zbb.ui.setting.api.SettingServiceApi;
import com.jallatec.zbb.ui.setting.model.AddressModel;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.view.IEditAdressView;
import com.jallatec.zbb.utils.MathUtils;
import com.jallatec.zbb.utils.PickerViewUtil;
import com.jallatec.zbb.utils.SystemUIUtils;
import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

/**
 * 描述：修改收货地址
 */

public class EditAddressPresenter extends BasePresenter<IEditAdressView> {

    private IEditAdressView adressView;


    public EditAddressPresenter(IEditAdressView view) {
        super(view);
        adressView = view;
    }


    /**
     * 打开地址选择器
     */
    public void openAddressPick(Activity activity,PickerViewUtil.PickLocationCallBack callBack){
        // Closes the soft keyboard before the picker opens; the picked region comes back through
        // callBack, not through this presenter.
        SystemUIUtils.hideInput(activity);
        PickerViewUtil.openAddressPick(activity,callBack);

    }

    /**
     * 保存已修改地址
     *
     * @param model
     */
    public void queryEditAddress(Context context, AppAccountAddressModel model) {

        // Field labels are loaded from string resources and inserted into the shurutishi format
        // string, so the toast wording follows the app's resources.
        String shr = context.getResources().getString(R.string.shouhuoren);
        String dhhm = context.getResources().getString(R.string.shoujihaoma);
        String qy = context.getResources().getString(R.string.quyu);
        String xxdz = context.getResources().getString(R.string.xiangxidizhi);
        String tishi = context.getResources().getString(R.string.shurutishi);


        // Checks run in the order consignee, mobile, province, detailed address, then phone
        // format; for example, an empty consignee plus an empty mobile give only the consignee
        // toast, and no request is sent.
        if (TextUtils.isEmpty(model.getConsignee())) {
            ToastUtils.show(String.format(tishi,shr));
            return;
        }
        if (TextUtils.isEmpty(model.getMobile())) {
            ToastUtils.show(String.format(tishi,dhhm));
            return;
        }
        if (TextUtils.isEmpty(model.getProvince())) {
            ToastUtils.show(String.format(tishi,qy));
            return;
        }

        if (TextUtils.isEmpty(model.getDetailedAddress())) {
            ToastUtils.show(String.format(tishi,xxdz));
            return;
        }
        // Runs only after the emptiness checks, so MathUtils.isChinaPhoneLegal never receives an
        // empty mobile.
        if (!MathUtils.isChinaPhoneLegal(model.getMobile())) {
            ToastUtils.show("手机号码格式有误,请重新输入");
            return;
        }

        // The whole address model is serialized as the body, not just the fields checked above.
        RequestBody requestBody = RequestBodyUtil.getRequestBody(model);

        addSubscribe(ZbbNetworkApi.getService(SettingServiceApi.class).queryUpdateAccountAddress(requestBody), new BaseObserver<BaseResponseData<AddressModel>>() {

            @Override
            public void onNext(BaseResponseData<AddressModel> accountModelBaseResponseData) {

                try {
                    if (accountModelBaseResponseData.getCode() == 200) {
                        adressView.saveAddressSuccess();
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
