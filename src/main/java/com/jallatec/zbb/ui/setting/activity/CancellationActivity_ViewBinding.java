/*
 * Fills CancellationActivity's title bar and cancellation button from the view tree and nulls them
 * on unbind; no click listeners are attached here.
 */
package com.jallatec.zbb.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // Uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field named in the message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.cancellation = Utils.findRequiredViewAsType(source, R.id.cancellation, "field 'cancellation'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.cancellation = null;
  }
}
