/*
 * Fills AboutZbbActivity's title bar and version text fields from the view tree and clears them
 * again on unbind.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class AboutZbbActivity_ViewBinding implements Unbinder {
  private AboutZbbActivity target;

  @UiThread
  public AboutZbbActivity_ViewBinding(AboutZbbActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutZbbActivity_ViewBinding(AboutZbbActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not the expected type, and the message
    // names the field.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvZbbVersion = Utils.findRequiredViewAsType(source, R.id.tv_zbb_version, "field 'tvZbbVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutZbbActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvZbbVersion = null;
  }
}
