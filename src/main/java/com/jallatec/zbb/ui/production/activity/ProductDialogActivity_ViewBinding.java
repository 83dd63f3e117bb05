/*
 * Connects a ProductDialogActivity to its close button and RecyclerView. The constructor finds
 * both by id in the given root, throwing if either is absent or mistyped, and routes close-button
 * clicks through a debouncing listener to onViewClicked. unbind clears both fields and the
 * listener once and throws if called again.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class ProductDialogActivity_ViewBinding implements Unbinder {
  private ProductDialogActivity target;

  /**
   * Keeps the close button so that unbind can remove its listener, which captures the activity.
   */
  private View viewCloseDialog;

  @UiThread
  public ProductDialogActivity_ViewBinding(ProductDialogActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDialogActivity_ViewBinding(final ProductDialogActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'iv_close_dialog' and method 'onViewClicked'");
    target.iv_close_dialog = Utils.castView(view, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
    viewCloseDialog = view;
    // Debounced, so rapid repeat taps reach onViewClicked only once until the main thread resets
    // the shared flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_video_write_wall, "field 'rvWriteWall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a second unbind fails at the check above.
    this.target = null;

    target.iv_close_dialog = null;
    target.rvWriteWall = null;

    viewCloseDialog.setOnClickListener(null);
    viewCloseDialog = null;
  }
}
