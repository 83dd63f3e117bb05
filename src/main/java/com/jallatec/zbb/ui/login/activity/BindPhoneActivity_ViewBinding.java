/*
 * Finds the three views of BindPhoneActivity by id under a root view and writes them into the
 * activity's package-private fields. unbind sets those fields to null and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.jallatec.zbb.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView2;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // When no root view is given, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvLoginSlogen = Utils.findRequiredViewAsType(source, R.id.tv_login_slogen, "field 'tvLoginSlogen'", TextView.class);
    target.ipnvLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.ipnv_login_phone_num, "field 'ipnvLoginPhoneNum'", InputPhoneNumView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // The target is cleared first, which is what makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvLoginSlogen = null;
    target.ipnvLoginPhoneNum = null;
  }
}
