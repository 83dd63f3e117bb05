/*
 * Lets the user fill in or change one shipping address and hands it to EditAddressPresenter for
 * saving. initIntentData picks the mode: an AppAccountAddressModel passed under the
 * "address_model" extra fills the form for editing, otherwise a blank model is made for adding.
 * The region comes back through pickStringCallBack after the presenter opens the picker. It is
 * held in mPrivince, mCity and mCountry and copied into the model, with the text fields, only when
 * save is tapped. saveAddressSuccess then shows a toast and closes the screen, while the default
 * switch writes 1 or 0 into the model as soon as it changes.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.presenter.EditAddressPresenter;
import com.jallatec.zbb.ui.setting.view.IEditAdressView;
import com.jallatec.zbb.utils.PickerViewUtil;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbTextUtils;
import com.jallatec.zbb.widget.EmojiEditText;
import com.hjq.toast.ToastUtils;

/**
 * <b>(编辑收货地址)</b>
 **/
public class EditAddressCompatActivity extends BaseMvpCompatActivity<EditAddressPresenter>
        implements IEditAdressView, PickerViewUtil.PickLocationCallBack {


  @BindView(R.id.ztb_title)
  ZbbTitleBar ztbTitle;
  @BindView(R.id.et_add_address_person)
  EditText etAddAddressPerson;
  @BindView(R.id.et_add_address_phone)
  EditText etAddAddressPhone;
  @BindView(R.id.tv_add_address_address)
  TextView tvAddAddressAddress;
  @BindView(R.id.et_add_address_address)
  EmojiEditText etAddAddressAddress;
  @BindView(R.id.sh_shopping_address_default)
  Switch shShoppingAddressDefault;
  @BindView(R.id.tv_add_address_save)
  TextView tvAddAddressSave;
  /**
   * Kept from createPresenter so the click listeners can call it directly.
   */
  private EditAddressPresenter presenter;

  /**
   * 设置默认地址
   */
  private int addressDefault = 1;
  /**
   * 地区选择省
   */
  private String mPrivince;
  /**
   * 地区选择市
   */
  private String mCity;
  /**
   * 地区选择县
   */
  private String mCountry;
  /**
   * Shared by every listener below, which use it without a null check, so initIntentData must have
   * set it before any of them fires.
   */
  private AppAccountAddressModel addressModel;

  @Override
  protected EditAddressPresenter createPresenter() {
    presenter = new EditAddressPresenter(this);
    return presenter;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_edit_address;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    StatusBarUtil.setStatusBar(this);
    ztbTitle.setLeftIconCommonClickListener(this);
    tvAddAddressAddress.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.openAddressPick(EditAddressCompatActivity.this, EditAddressCompatActivity.this);
      }
    });
    shShoppingAddressDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked maps to 1 and unchecked to 0, written to both the field and the model.
        if (isChecked) {
          addressDefault = 1;
          addressModel.setIsDefault(addressDefault);
        } else {
          addressDefault = 0;
          addressModel.setIsDefault(addressDefault);
        }
      }
    });
    tvAddAddressSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Form text and the picked region go into the same model that was loaded or created, so
        // fields not set here, such as the address id, stay as they came in.
        String consignee = ZbbTextUtils.getContent(etAddAddressPerson);
        String mobile = ZbbTextUtils.getContent(etAddAddressPhone);
        String address = ZbbTextUtils.getContent(etAddAddressAddress);
        addressModel.setConsignee(consignee);
        addressModel.setMobile(mobile);
        addressModel.setProvince(mPrivince);
        addressModel.setCity(mCity);
        addressModel.setCounty(mCountry);
        addressModel.setDetailedAddress(address);
        presenter.queryEditAddress(EditAddressCompatActivity.this, addressModel);
      }
    });
  }

  @Override
  public void saveAddressSuccess() {
    ToastUtils.show("保存成功");
    finish();
  }

  @Override
  protected void initIntentData(Intent intent) {
    // This key must match the extra the address list screens put in when opening the editor.
    addressModel = (AppAccountAddressModel) intent.getSerializableExtra("address_model");
    if (addressModel != null) {
      ztbTitle.setTitleText(getResources().getString(R.string.bianjidizhi));
      etAddAddressPerson.setText(addressModel.getConsignee());
      // Moves the cursor to the end of the prefilled name.
      etAddAddressPerson.setSelection(addressModel.getConsignee().length());
      etAddAddressPhone.setText(addressModel.getMobile());
      mPrivince = addressModel.getProvince();
      mCity = addressModel.getCity();
      mCountry = addressModel.getCounty();
      // Shows the region as province, city and county joined by single spaces, e.g. "A B C".
      String address = mPrivince +" "+ mCity +" "+ mCountry;
      tvAddAddressAddress.setText(address);
      etAddAddressAddress.setText(addressModel.getDetailedAddress());
      // Only 1 counts as default; any other value leaves the switch off.
      if(addressModel.getIsDefault() == 1){
        shShoppingAddressDefault.setChecked(true);
      }else {
        shShoppingAddressDefault.setChecked(false);
      }
    } else {
      ztbTitle.setTitleText(getResources().getString(R.string.tianjiadizhi));
      // Add mode: the blank model starts as default, matching the initial addressDefault of 1.
      addressModel = new AppAccountAddressModel();
      addressModel.setIsDefault(addressDefault);
    }
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void pickStringCallBack(String privince, String city, String country) {
    // The three picked parts are shown joined with no separator, and kept for the next save tap.
    tvAddAddressAddress.setText(privince + city + country);
    mPrivince = privince;
    mCity = city;
    mCountry = country;
  }
}
