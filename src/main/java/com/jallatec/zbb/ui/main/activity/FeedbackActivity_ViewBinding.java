/*
 * Fills FeedbackActivity's six @BindView fields with views looked up by id under a root view, and
 * nulls them again when unbind is called.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched through
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rvFeedReason = Utils.findRequiredViewAsType(source, R.id.rv_feed_reason, "field 'rvFeedReason'", RecyclerView.class);
    target.etFeedbackWords = Utils.findRequiredViewAsType(source, R.id.et_feedback_words, "field 'etFeedbackWords'", EditText.class);
    target.tvFeedbackWordsCount = Utils.findRequiredViewAsType(source, R.id.tv_feedback_words_count, "field 'tvFeedbackWordsCount'", TextView.class);
    target.rvFeedbackImg = Utils.findRequiredViewAsType(source, R.id.rv_feedback_img, "field 'rvFeedbackImg'", RecyclerView.class);
    target.tvUpdateFeedback = Utils.findRequiredViewAsType(source, R.id.tv_update_feedback, "field 'tvUpdateFeedback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbinding is one-shot: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding can no longer reach the activity.
    this.target = null;

    target.ztbTitle = null;
    target.rvFeedReason = null;
    target.etFeedbackWords = null;
    target.tvFeedbackWordsCount = null;
    target.rvFeedbackImg = null;
    target.tvUpdateFeedback = null;
  }
}
