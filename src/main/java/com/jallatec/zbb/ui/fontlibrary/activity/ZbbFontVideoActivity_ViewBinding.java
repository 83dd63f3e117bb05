/*
 * Wires ZbbFontVideoActivity's views: the constructor looks up seven views by id and stores them
 * in the activity's fields, then gives each of the five CLICK_IDS views a debounced listener that
 * calls onViewClicked. findRequiredView throws if a view is missing from the layout. unbind clears
 * the fields and listeners again and may run only once, because a second call throws
 * IllegalStateException.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.video.widget.CustomerVideoView;

/**
 * Binds the ruler video screen's views and sends the clicks of the five @OnClick views to
 * onViewClicked.
 */
public class ZbbFontVideoActivity_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.iv_title_back, R.id.vv_word_video,
      R.id.iv_close_write_ruler, R.id.iv_collect_status, R.id.iv_video_play};

  private ZbbFontVideoActivity target;

  /**
   * Kept in the same order as CLICK_IDS, so unbind can remove each listener that was set.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public ZbbFontVideoActivity_ViewBinding(ZbbFontVideoActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbFontVideoActivity_ViewBinding(final ZbbFontVideoActivity target, View source) {
    this.target = target;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
    target.tvWriteRuler = Utils.findRequiredViewAsType(source, R.id.tv_write_ruler, "field 'tvWriteRuler'", TextView.class);
    target.ivCloseWriteRuler = Utils.findRequiredViewAsType(source, R.id.iv_close_write_ruler, "field 'ivCloseWriteRuler'", ImageView.class);
    target.rlWriteRuler = Utils.findRequiredViewAsType(source, R.id.rl_write_ruler, "field 'rlWriteRuler'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.vv_word_video, "field 'videoView'", CustomerVideoView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      // The debouncing listener drops a click that arrives before the previous one has been
      // handled on the main thread, so a double tap calls onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbbFontVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so the check above turns a second unbind into an exception.
    this.target = null;

    target.ivTitleBack = null;
    target.ivCollectStatus = null;
    target.tvWriteRuler = null;
    target.ivCloseWriteRuler = null;
    target.rlWriteRuler = null;
    target.videoView = null;
    target.ivVideoPlay = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
