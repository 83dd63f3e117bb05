package com.jallatec.zbb.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.login.widget.AgreementTextView;

/**
 * Wires LoginMainActivity's views and clicks. It finds five views under a root, and for wx_login
 * and phone_login it keeps the raw views and installs debouncing listeners that forward to
 * onViewClicked. unbind sets the activity's fields to null, removes both listeners and drops every
 * reference, and a repeated call throws IllegalStateException.
 */
public class LoginMainActivity_ViewBinding implements Unbinder {
  private LoginMainActivity target;

  /**
   * These are kept so that unbind can remove the listeners it installed.
   */
  private View wxLoginView;

  private View phoneLoginView;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // The decor view is the default root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_login_text, "field 'tvLoginText'", TextView.class);
    // The plain View is found first and cast separately, so the same object can both fill the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", RelativeLayout.class);
    wxLoginView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been released, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'onViewClicked'");
    target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", RelativeLayout.class);
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLoginContent = Utils.findRequiredViewAsType(source, R.id.tv_login_content, "field 'tvLoginContent'", AgreementTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainActivity target = this.target;
    // The target is cleared first, which is what lets a second unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvLoginText = null;
    target.wxLogin = null;
    target.phoneLogin = null;
    target.tvLoginContent = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target; this also stops clicks from reaching an unbound activity.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
  }
}
