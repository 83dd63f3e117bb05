/*
 * Finds the four views of LoginCompatActivity, the title bar, phone input, third-party login
 * widget and agreement text, under a root view and assigns them to the activity's fields. unbind
 * sets those fields to null and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.jallatec.zbb.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.widget.AgreementTextView;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView;
import com.jallatec.zbb.ui.login.widget.ThridLoginMethod;

public class LoginCompatActivity_ViewBinding implements Unbinder {
  private LoginCompatActivity target;

  @UiThread
  public LoginCompatActivity_ViewBinding(LoginCompatActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCompatActivity_ViewBinding(LoginCompatActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // Throws when the id is missing or the view is not an InputPhoneNumView, naming the field in
    // the message.
    target.ipnvLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.ipnv_login_phone_num, "field 'ipnvLoginPhoneNum'", InputPhoneNumView.class);
    target.tlmLogin = Utils.findRequiredViewAsType(source, R.id.tlm_login, "field 'tlmLogin'", ThridLoginMethod.class);
    target.tvLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_login_content, "field 'tvLoginContent'", AgreementTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCompatActivity target = this.target;
    // Clearing the target before the fields is what lets a second unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.ipnvLoginPhoneNum = null;
    target.tlmLogin = null;
    target.tvLoginContent = null;
  }
}
