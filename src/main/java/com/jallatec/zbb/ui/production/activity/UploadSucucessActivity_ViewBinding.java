/*
 * Connects UploadSucucessActivity's title bar and success text fields to views in its layout and
 * clears them on unbind. The single-argument constructor searches the window's decor view.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class UploadSucucessActivity_ViewBinding implements Unbinder {
  private UploadSucucessActivity target;

  @UiThread
  public UploadSucucessActivity_ViewBinding(UploadSucucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSucucessActivity_ViewBinding(UploadSucucessActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvUpdateResultSuccess = Utils.findRequiredViewAsType(source, R.id.tv_update_result_success, "field 'tvUpdateResultSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSucucessActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvUpdateResultSuccess = null;
  }
}
