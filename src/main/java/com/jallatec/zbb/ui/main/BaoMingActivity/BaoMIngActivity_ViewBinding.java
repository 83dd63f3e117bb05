/*
 * Copies views from a layout tree into the fields of a BaoMIngActivity and routes clicks on the
 * `sure` view to `target.onViewClicked()`. The one-argument constructor uses the activity window's
 * decor view as the lookup root. The two-argument constructor accepts any root view. `unbind`
 * clears the activity fields, detaches the click listener and drops its own reference to the
 * activity, so it may run only once per binding.
 */
package com.jallatec.zbb.ui.main.BaoMingActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.zhouwei.mzbanner.MZBannerView;

public class BaoMIngActivity_ViewBinding implements Unbinder {
  /**
   * This is nulled by `unbind`, and a null value marks the binding as already cleared.
   */
  private BaoMIngActivity target;

  /**
   * Holds the `sure` view so that `unbind` can remove the click listener set in the constructor,
   * even after `target.sure` has been nulled.
   */
  private View view2131231593;

  @UiThread
  public BaoMIngActivity_ViewBinding(BaoMIngActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoMIngActivity_ViewBinding(final BaoMIngActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.brMianBanner = Utils.findRequiredViewAsType(source, R.id.br_mian_banner, "field 'brMianBanner'", MZBannerView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The view is fetched untyped first because the same view serves as both the `sure` field and
    // the click source. The description string names both uses for the error that ButterKnife
    // raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    view2131231593 = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one
    // has been handled, so a fast double tap calls `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoMIngActivity target = this.target;
    // A second call to `unbind` finds `target` already null and throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.brMianBanner = null;
    target.tvShi = null;
    target.time = null;
    target.sure = null;

    // Removing the listener drops the anonymous class that captured `target`, so the view no
    // longer keeps the activity reachable.
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
  }
}
