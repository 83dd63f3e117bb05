/*
 * Shows the user's saved addresses so that one can be picked and returned to the screen that
 * opened this one. ShoppingAddressPresenter reloads the list on every onResume, so an address
 * added through EditAddressCompatActivity appears once this screen is back in front. Tapping a row
 * builds a result Intent from that address and closes the screen, and the caller reads the values
 * under the ADDRESS_* keys.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.adapter.SelecteAddressListAdapter;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.presenter.ShoppingAddressPresenter;
import com.jallatec.zbb.ui.setting.view.IShoppingAdressView;
import com.jallatec.zbb.widget.DrawableTextView;

import java.util.List;

/**
 * <b>选择收货地址</b>
 **/
public class SelecteAddressCompatActivity extends BaseMvpCompatActivity<ShoppingAddressPresenter>
    implements IShoppingAdressView, SelecteAddressListAdapter.OnItemClickListener {
    /**
     * Extra keys of the result Intent that clickAddress sends back.
     */
    public static final String ADDRESS_ID = "address_id";
    public static final String ADDRESS_USER = "address_user";
    public static final String ADDRESS_PHONE = "address_phone";
    public static final String ADDRESS_CONTENT = "address_content";

  /**
   * Request code for callers starting this screen; ADDRESS_RESULT_CODE equals the value passed to
   * setResult in clickAddress.
   */
  public static final int ADDRESS_REQUEST_CODE = 111;
  public static final int ADDRESS_RESULT_CODE = 222;
  @BindView(R.id.ztb_title)
  ZbbTitleBar ztbTitle;
  @BindView(R.id.rv_shopping_address_list)
  RecyclerView rvShoppingAddressList;
  @BindView(R.id.tv_shopping_address_new)
  DrawableTextView tvShoppingAddressNew;

  private SelecteAddressListAdapter addressListAdapter;
  List<AppAccountAddressModel> accountAddressList;
  private ShoppingAddressPresenter presenter;

  @Override
  public int getLayoutResId() {
    // Uses the same layout as ShoppingAddressCompatActivity, with a different adapter.
    return R.layout.activity_shipping_address;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ztbTitle.setLeftIconCommonClickListener(this);
    ztbTitle.setTitleText("选择收货地址");
    rvShoppingAddressList.setLayoutManager(new LinearLayoutManager(this));
    addressListAdapter = new SelecteAddressListAdapter();
    addressListAdapter.setItemViewClickListener(this);
    rvShoppingAddressList.setAdapter(addressListAdapter);
    tvShoppingAddressNew.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        addOrEditAddress(null);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on each resume rather than once refreshes the list after the user returns from the
    // add screen.
    presenter.queryAddress();
  }

  @Override
  protected ShoppingAddressPresenter createPresenter() {
    presenter = new ShoppingAddressPresenter(this);
    return presenter;
  }

  @Override
  public void setAddressData(List<AppAccountAddressModel> list) {
    accountAddressList = list;
    // The new-address button is made visible once list data arrives.
    addressListAdapter.setList(list);
    tvShoppingAddressNew.setVisibility(View.VISIBLE);
  }

  @Override
  public void deleteAddressOK(int position) {
  }



  //{ 编辑地址

  private void addOrEditAddress(@Nullable AppAccountAddressModel model) {
    // With no model the editor opens in add mode; the "address_model" key must match what
    // EditAddressCompatActivity reads.
    Intent intent = new Intent(this, EditAddressCompatActivity.class);
    if (model != null) {
      intent.putExtra("address_model", model);
    }
    startActivity(intent);
  }

  //} 编辑地址

  @Override
  public void clickAddress(AppAccountAddressModel addressBean) {
      // The content joins province, city, county and detailed address with single spaces, e.g. "A
      // B C D".
      Intent intent = new Intent();
      intent.putExtra(ADDRESS_ID, addressBean.getAddressId());
      intent.putExtra(ADDRESS_USER, addressBean.getConsignee());
      intent.putExtra(ADDRESS_PHONE, addressBean.getMobile());
      String content = addressBean.getProvince()+" "+addressBean.getCity()+" "
          + addressBean.getCounty() +" "+addressBean.getDetailedAddress();
      intent.putExtra(ADDRESS_CONTENT, content);
      // 222 is the same value as ADDRESS_RESULT_CODE, which callers compare against.
      setResult(222, intent);
      finish();
  }
}
