/*
 * Finds the title bar and count text for ZbbShoppingActivity under the given root, and clears them
 * again in unbind.
 */
package com.jallatec.zbb.ui.shopping.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ZbbShoppingActivity_ViewBinding implements Unbinder {
  private ZbbShoppingActivity target;

  @UiThread
  public ZbbShoppingActivity_ViewBinding(ZbbShoppingActivity target) {
    // The decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbShoppingActivity_ViewBinding(ZbbShoppingActivity target, View source) {
    this.target = target;

    // Both views are required, so a missing id throws.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.tvPanpantan = Utils.findRequiredViewAsType(source, R.id.tv_panpantan, "field 'tvPanpantan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbbShoppingActivity target = this.target;
    // A second unbind call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvPanpantan = null;
  }
}
