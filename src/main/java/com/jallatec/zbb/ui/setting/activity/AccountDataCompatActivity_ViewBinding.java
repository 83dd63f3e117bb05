/*
 * Binds AccountDataCompatActivity's title bar, name field, area and job labels and the invoice and
 * protocol rows, and routes clicks on the last five of these to onViewClicked. Each clickable view
 * is kept in its own field so unbind can detach its listener. unbind then clears the activity's
 * fields and those references.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class AccountDataCompatActivity_ViewBinding implements Unbinder {
  private AccountDataCompatActivity target;

  /**
   * References to the five clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131231661;

  private View view2131231659;

  private View view2131231660;

  private View view2131231366;

  private View view2131231367;

  @UiThread
  public AccountDataCompatActivity_ViewBinding(AccountDataCompatActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDataCompatActivity_ViewBinding(final AccountDataCompatActivity target,
      View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // findRequiredView throws if the id is absent, and castView then checks the type; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName' and method 'onViewClicked'");
    target.tvAccountName = Utils.castView(view, R.id.tv_account_name, "field 'tvAccountName'", EditText.class);
    view2131231661 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_area, "field 'tvAccountArea' and method 'onViewClicked'");
    target.tvAccountArea = Utils.castView(view, R.id.tv_account_area, "field 'tvAccountArea'", TextView.class);
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_job, "field 'tvAccountJob' and method 'onViewClicked'");
    target.tvAccountJob = Utils.castView(view, R.id.tv_account_job, "field 'tvAccountJob'", TextView.class);
    view2131231660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_invoice, "field 'rlAccountInvoice' and method 'onViewClicked'");
    target.rlAccountInvoice = Utils.castView(view, R.id.rl_account_invoice, "field 'rlAccountInvoice'", RelativeLayout.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_protocol, "field 'rlAccountProtocol' and method 'onViewClicked'");
    target.rlAccountProtocol = Utils.castView(view, R.id.rl_account_protocol, "field 'rlAccountProtocol'", RelativeLayout.class);
    view2131231367 = view;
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
    AccountDataCompatActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvAccountName = null;
    target.tvAccountArea = null;
    target.tvAccountJob = null;
    target.rlAccountInvoice = null;
    target.rlAccountProtocol = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the activity.
    view2131231661.setOnClickListener(null);
    view2131231661 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231660.setOnClickListener(null);
    view2131231660 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
  }
}
