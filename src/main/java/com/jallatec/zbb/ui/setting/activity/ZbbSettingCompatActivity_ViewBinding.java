/*
 * Binds the settings activity's views to its fields and routes clicks on eight of them to the
 * activity's single onViewClicked handler. The two-argument constructor looks up each required
 * view under the source view and writes it into the target's field. For each clickable view it
 * also keeps its own reference and installs a debouncing listener. unbind reverses this: it nulls
 * the target's fields and detaches every listener, and it may be called only once per instance.
 */
package com.jallatec.zbb.ui.setting.activity;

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

public class ZbbSettingCompatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * unbound.
   */
  private ZbbSettingCompatActivity target;

  /**
   * This field and the seven like it each hold one clickable view so that unbind can remove its
   * listener; they are assigned only in the two-argument constructor.
   */
  private View view2131231420;

  private View view2131231418;

  private View view2131231419;

  private View view2131231416;

  private View view2131231914;

  private View view2131231422;

  private View view2131231421;

  private View view2131231417;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required-view lookups below fail.
   */
  @UiThread
  public ZbbSettingCompatActivity_ViewBinding(ZbbSettingCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbSettingCompatActivity_ViewBinding(final ZbbSettingCompatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted text only feeds that error message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // also kept in the binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.rl_setting_my_address, "field 'rlSettingMyAddress' and method 'onViewClicked'");
    target.rlSettingMyAddress = Utils.castView(view, R.id.rl_setting_my_address, "field 'rlSettingMyAddress'", RelativeLayout.class);
    view2131231420 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, which must tell the rows apart by the view it
        // is passed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_change_phone, "field 'rlSettingChangePhone' and method 'onViewClicked'");
    target.rlSettingChangePhone = Utils.castView(view, R.id.rl_setting_change_phone, "field 'rlSettingChangePhone'", RelativeLayout.class);
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache text is bound only as a field and gets no listener, so no view reference is kept
    // for it.
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_clear_cache, "field 'rlSettingClearCache' and method 'onViewClicked'");
    target.rlSettingClearCache = Utils.castView(view, R.id.rl_setting_clear_cache, "field 'rlSettingClearCache'", RelativeLayout.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_about_zbb, "field 'rlSettingAboutZbb' and method 'onViewClicked'");
    target.rlSettingAboutZbb = Utils.castView(view, R.id.rl_setting_about_zbb, "field 'rlSettingAboutZbb'", RelativeLayout.class);
    view2131231416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'tvSettingLogout' and method 'onViewClicked'");
    // Unlike the RelativeLayout rows, this one is cast to TextView; if the layout's type differs,
    // castView throws during construction.
    target.tvSettingLogout = Utils.castView(view, R.id.tv_setting_logout, "field 'tvSettingLogout'", TextView.class);
    view2131231914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_user_text, "field 'rlSettingUserText' and method 'onViewClicked'");
    target.rlSettingUserText = Utils.castView(view, R.id.rl_setting_user_text, "field 'rlSettingUserText'", RelativeLayout.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_scrite_text, "field 'rlSettingScriteText' and method 'onViewClicked'");
    target.rlSettingScriteText = Utils.castView(view, R.id.rl_setting_scrite_text, "field 'rlSettingScriteText'", RelativeLayout.class);
    view2131231421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_cancellation, "field 'rlSettingCancellation' and method 'onViewClicked'");
    target.rlSettingCancellation = Utils.castView(view, R.id.rl_setting_cancellation, "field 'rlSettingCancellation'", RelativeLayout.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZbbSettingCompatActivity target = this.target;
    // A second call fails loudly instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the null check above catches any later call.
    this.target = null;

    target.ztbTitle = null;
    target.rlSettingMyAddress = null;
    target.rlSettingChangePhone = null;
    target.tvSettingCache = null;
    target.rlSettingClearCache = null;
    target.rlSettingAboutZbb = null;
    target.tvSettingLogout = null;
    target.rlSettingUserText = null;
    target.rlSettingScriteText = null;
    target.rlSettingCancellation = null;

    // Removing each listener drops the view's link to an anonymous listener that holds the
    // activity.
    view2131231420.setOnClickListener(null);
    view2131231420 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231416.setOnClickListener(null);
    view2131231416 = null;
    view2131231914.setOnClickListener(null);
    view2131231914 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131231421.setOnClickListener(null);
    view2131231421 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
  }
}
