/*
 * Finds the title bar and the finish text view of FeedBackResultActivity by id under a root view
 * and stores them in its fields. `unbind` nulls both fields, and it can be called only once per
 * binding.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class FeedBackResultActivity_ViewBinding implements Unbinder {
  private FeedBackResultActivity target;

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target) {
    // Using the decor view as the root lets the lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackResultActivity_ViewBinding(FeedBackResultActivity target, View source) {
    this.target = target;

    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    // The id `tv_feedback_finish` must exist and be a TextView, otherwise the lookup fails and
    // reports `tvFeedBackFinish`.
    target.tvFeedBackFinish = Utils.findRequiredViewAsType(source, R.id.tv_feedback_finish, "field 'tvFeedBackFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackResultActivity target = this.target;
    // A null `target` means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.tvFeedBackFinish = null;
  }
}
