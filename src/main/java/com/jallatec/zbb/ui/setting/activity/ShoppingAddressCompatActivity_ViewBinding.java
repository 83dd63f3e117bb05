/*
 * Connects the title bar, address list and new-address button of ShoppingAddressCompatActivity to
 * its @BindView fields, and clears them again on unbind, which may be called only once.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.DrawableTextView;

public class ShoppingAddressCompatActivity_ViewBinding implements Unbinder {
  private ShoppingAddressCompatActivity target;

  @UiThread
  public ShoppingAddressCompatActivity_ViewBinding(ShoppingAddressCompatActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingAddressCompatActivity_ViewBinding(ShoppingAddressCompatActivity target,
      View source) {
    this.target = target;

    // A missing id or wrong view type throws an exception that names the field.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvShoppingAddressList = Utils.findRequiredViewAsType(source, R.id.rv_shopping_address_list, "field 'rvShoppingAddressList'", RecyclerView.class);
    target.tvShoppingAddressNew = Utils.findRequiredViewAsType(source, R.id.tv_shopping_address_new, "field 'tvShoppingAddressNew'", DrawableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingAddressCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw.
    this.target = null;

    // Nulling the fields lets the activity drop its views.
    target.ztbTitle = null;
    target.rvShoppingAddressList = null;
    target.tvShoppingAddressNew = null;
  }
}
