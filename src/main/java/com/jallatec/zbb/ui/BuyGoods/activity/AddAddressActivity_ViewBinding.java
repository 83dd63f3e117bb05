/*
 * Binds AddAddressActivity's annotated view fields by finding them in a source view and routes
 * clicks on the region text, delete and save views to its onViewClicked. The constructor does all
 * the lookups and listener setup. unbind undoes them and may run only once per binding, because a
 * second call throws.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.EmojiEditText;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private AddAddressActivity target;

  /**
   * The three view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131231664;

  private View view2131231716;

  private View view2131231666;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain every bound view.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.etAddAddressPerson = Utils.findRequiredViewAsType(source, R.id.et_add_address_person, "field 'etAddAddressPerson'", EditText.class);
    target.etAddAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_add_address_phone, "field 'etAddAddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_address, "field 'tvAddAddressAddress' and method 'onViewClicked'");
    target.tvAddAddressAddress = Utils.castView(view, R.id.tv_add_address_address, "field 'tvAddAddressAddress'", TextView.class);
    view2131231664 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a double tap on save or delete triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address_address, "field 'etAddAddressAddress'", EmojiEditText.class);
    target.shShoppingAddressDefault = Utils.findRequiredViewAsType(source, R.id.sh_shopping_address_default, "field 'shShoppingAddressDefault'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address_save, "field 'tvAddAddressSave' and method 'onViewClicked'");
    target.tvAddAddressSave = Utils.castView(view, R.id.tv_add_address_save, "field 'tvAddAddressSave'", TextView.class);
    view2131231666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.etAddAddressPerson = null;
    target.etAddAddressPhone = null;
    target.tvAddAddressAddress = null;
    target.etAddAddressAddress = null;
    target.shShoppingAddressDefault = null;
    target.tvDelete = null;
    target.tvAddAddressSave = null;

    // Removing the listeners drops their references to the activity held by these views.
    view2131231664.setOnClickListener(null);
    view2131231664 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231666.setOnClickListener(null);
    view2131231666 = null;
  }
}
