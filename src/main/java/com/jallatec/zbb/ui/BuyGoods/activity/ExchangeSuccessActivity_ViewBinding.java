/*
 * Binds the title bar and the two buttons of ExchangeSuccessActivity and sends clicks on both
 * buttons to its single onViewClicked method. The button views are also kept in fields of this
 * binder, so unbind can remove the listeners it installed and drop every reference. Construction
 * and unbind form a pair, and unbind throws if it is called a second time.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  /**
   * These hold the clicked views for unbind, because the activity's own fields are nulled there
   * and could not be used to detach listeners.
   */
  private View sureView;

  private View goMainView;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ztbDettailItle = Utils.findRequiredViewAsType(source, R.id.ztb_dettail_itle, "field 'ztbDettailItle'", ZbbTitleBar.class);
    // The same view serves both the field and the click method, so it is found untyped first and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // quick double tap cannot, for example, finish and route to the main page together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This gets the same treatment as sure; onViewClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.go_main, "field 'goMain' and method 'onViewClicked'");
    target.goMain = Utils.castView(view, R.id.go_main, "field 'goMain'", TextView.class);
    goMainView = view;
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
    ExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbDettailItle = null;
    target.sure = null;
    target.goMain = null;

    // Listeners are removed before the references are dropped, so a later click on a
    // still-attached view cannot reach the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    goMainView.setOnClickListener(null);
    goMainView = null;
  }
}
