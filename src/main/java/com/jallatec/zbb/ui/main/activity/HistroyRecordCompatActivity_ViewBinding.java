/*
 * Fills HistroyRecordCompatActivity's title bar and list view fields by id under a root view, and
 * nulls them on unbind.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class HistroyRecordCompatActivity_ViewBinding implements Unbinder {
  private HistroyRecordCompatActivity target;

  @UiThread
  public HistroyRecordCompatActivity_ViewBinding(HistroyRecordCompatActivity target) {
    // The decor view is used as the root, so lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistroyRecordCompatActivity_ViewBinding(HistroyRecordCompatActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.lvHistroyRecord = Utils.findRequiredViewAsType(source, R.id.lv_histroy_record, "field 'lvHistroyRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistroyRecordCompatActivity target = this.target;
    // Works only once: target is nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.lvHistroyRecord = null;
  }
}
