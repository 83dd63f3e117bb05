/*
 * Manages the user's saved addresses: listing them, setting a default, deleting one and opening
 * the editor. ShoppingAddressPresenter loads the list in onResume and hands it to setAddressData,
 * which keeps the same list object that the adapter shows. Row actions from AddressListAdapter
 * come back through the listener methods. Delete asks for confirmation first and, when the
 * presenter reports success, removes that position from the shared list. Add and edit both open
 * EditAddressCompatActivity, with add passing no extra.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.dialog.CommonDialog;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.adapter.AddressListAdapter;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;
import com.jallatec.zbb.ui.setting.presenter.ShoppingAddressPresenter;
import com.jallatec.zbb.ui.setting.view.IShoppingAdressView;
import com.jallatec.zbb.widget.DrawableTextView;

import java.util.List;

/**
 * <b>(收货地址)</b>
 **/
public class ShoppingAddressCompatActivity extends BaseMvpCompatActivity<ShoppingAddressPresenter>
    implements IShoppingAdressView, AddressListAdapter.AddressItemClickListener {

  @BindView(R.id.ztb_title)
  ZbbTitleBar ztbTitle;
  @BindView(R.id.rv_shopping_address_list)
  RecyclerView rvShoppingAddressList;
  @BindView(R.id.tv_shopping_address_new)
  DrawableTextView tvShoppingAddressNew;

  private AddressListAdapter addressListAdapter;
  /**
   * The same instance is given to the adapter, so removing from it changes the rows shown after
   * notifyDataSetChanged.
   */
  List<AppAccountAddressModel> accountAddressList;
  private ShoppingAddressPresenter presenter;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_shipping_address;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ztbTitle.setLeftIconCommonClickListener(this);
    ztbTitle.setTitleText(getResources().getString(R.string.shouhuodizhi));
    rvShoppingAddressList.setLayoutManager(new LinearLayoutManager(this));
    addressListAdapter = new AddressListAdapter();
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
    // Reloaded on every resume, so changes made in the editor show when the user comes back.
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
    addressListAdapter.setList(list);
    tvShoppingAddressNew.setVisibility(View.VISIBLE);
  }

  //{ 地址列表

  @Override
  public void defaultAddress(AppAccountAddressModel addressBean) {
    // The model is marked default locally before the presenter sends it.
    addressBean.setIsDefault(1);
    presenter.queryDefaultAddress(addressBean);
  }

  /**
   * 删除地址
   */
  @Override
  public void removeAddress(final int position, final AppAccountAddressModel addressBean) {
    CommonDialog.newInstance()
        .setTitleText("确定要删除该地址吗？")
        .setLeftButtonText("取消")
        .setCommonButtonText("删除")
        .setCommonListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The position travels with the request so that deleteAddressOK can remove the right
            // row.
            presenter.deleteShoppingAddress(position, addressBean.getAddressId());
          }
        })
        .setRightButtonTextColor(Color.parseColor("#ff0000"))
        .showDialog(this);
  }

  @Override
  public void deleteAddressOK(int position) {
    // Removes from the shared list and redraws all rows; the position must still match the list,
    // e.g. deleting index 2 of 5 leaves 4 rows.
    accountAddressList.remove(position);
    addressListAdapter.notifyDataSetChanged();
  }

  /**
   * 编辑地址
   */
  @Override
  public void editAddress(AppAccountAddressModel addressBean) {
    addOrEditAddress(addressBean);
  }

  private void addOrEditAddress(@Nullable AppAccountAddressModel model) {
    // A null model opens the editor in add mode; otherwise the model goes under the key the editor
    // reads.
    Intent intent = new Intent(this, EditAddressCompatActivity.class);
    if (model != null) {
      intent.putExtra("address_model", model);
    }
    startActivity(intent);
  }

  //} 地址列表

}
