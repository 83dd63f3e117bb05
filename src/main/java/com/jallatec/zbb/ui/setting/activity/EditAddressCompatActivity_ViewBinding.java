/*
 * Connects the seven views that EditAddressCompatActivity declares with @BindView to its fields,
 * and undoes that link. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any given root view. unbind may run only once, because it uses the
 * cleared target reference to refuse a second call.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.EmojiEditText;

public class EditAddressCompatActivity_ViewBinding implements Unbinder {
  private EditAddressCompatActivity target;

  @UiThread
  public EditAddressCompatActivity_ViewBinding(EditAddressCompatActivity target) {
    // The decor view is the window's top view, so every id in the activity layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressCompatActivity_ViewBinding(EditAddressCompatActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or holds a view of
    // another type.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.etAddAddressPerson = Utils.findRequiredViewAsType(source, R.id.et_add_address_person, "field 'etAddAddressPerson'", EditText.class);
    target.etAddAddressPhone = Utils.findRequiredViewAsType(source, R.id.et_add_address_phone, "field 'etAddAddressPhone'", EditText.class);
    target.tvAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address_address, "field 'tvAddAddressAddress'", TextView.class);
    target.etAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address_address, "field 'etAddAddressAddress'", EmojiEditText.class);
    target.shShoppingAddressDefault = Utils.findRequiredViewAsType(source, R.id.sh_shopping_address_default, "field 'shShoppingAddressDefault'", Switch.class);
    target.tvAddAddressSave = Utils.findRequiredViewAsType(source, R.id.tv_add_address_save, "field 'tvAddAddressSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind throw instead of running twice.
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.ztbTitle = null;
    target.etAddAddressPerson = null;
    target.etAddAddressPhone = null;
    target.tvAddAddressAddress = null;
    target.etAddAddressAddress = null;
    target.shShoppingAddressDefault = null;
    target.tvAddAddressSave = null;
  }
}
