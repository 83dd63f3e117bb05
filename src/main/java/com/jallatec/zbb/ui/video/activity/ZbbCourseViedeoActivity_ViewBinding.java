/*
 * Binds the course-video activity's views, looked up under one root view, into the activity's
 * fields. It routes clicks on the previous, upload and next controls to the activity's shared
 * onViewClicked handler through debouncing listeners. The three clickable views are also kept here
 * so unbind can detach their listeners. unbind nulls the activity's fields and works once; a
 * second call throws IllegalStateException.
 */
package com.jallatec.zbb.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.lazy.LazyViewPager;
import com.jallatec.zbb.title.ZbbVideoTitleBar;

public class ZbbCourseViedeoActivity_ViewBinding implements Unbinder {
  private ZbbCourseViedeoActivity target;

  private View ivPreVideoView;

  private View rlVideoUploadView;

  private View ivNextVideoView;

  @UiThread
  public ZbbCourseViedeoActivity_ViewBinding(ZbbCourseViedeoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbCourseViedeoActivity_ViewBinding(final ZbbCourseViedeoActivity target, View source) {
    this.target = target;

    View view;
    // These required lookups fail, with the quoted field description in the message, if the id is
    // absent under source or the view is of another type.
    target.horizonListview = Utils.findRequiredViewAsType(source, R.id.horizon_listview, "field 'horizonListview'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_course_video_list, "field 'viewPager'", LazyViewPager.class);
    target.zvtbVideoTitle = Utils.findRequiredViewAsType(source, R.id.zvtb_video_title, "field 'zvtbVideoTitle'", ZbbVideoTitleBar.class);
    target.pbVideoPlayProgress = Utils.findRequiredViewAsType(source, R.id.pb_video_play_progress, "field 'pbVideoPlayProgress'", ProgressBar.class);
    // The found view goes both into the activity field (after the cast) and into ivPreVideoView,
    // so unbind can still reach it after clearing the activity's fields.
    view = Utils.findRequiredView(source, R.id.iv_pre_video, "field 'ivPreVideo' and method 'onViewClicked'");
    target.ivPreVideo = Utils.castView(view, R.id.iv_pre_video, "field 'ivPreVideo'", ImageView.class);
    ivPreVideoView = view;
    // All three listeners call the same target.onViewClicked, so that method must branch on the
    // clicked view's id; the debouncing base class drops repeat clicks that arrive before the
    // current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_upload, "field 'rlVideoUpload' and method 'onViewClicked'");
    target.rlVideoUpload = Utils.castView(view, R.id.rl_video_upload, "field 'rlVideoUpload'", RelativeLayout.class);
    rlVideoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_video, "field 'ivNextVideo' and method 'onViewClicked'");
    target.ivNextVideo = Utils.castView(view, R.id.iv_next_video, "field 'ivNextVideo'", ImageView.class);
    ivNextVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoBottom = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'rlVideoBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbbCourseViedeoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.horizonListview = null;
    target.viewPager = null;
    target.zvtbVideoTitle = null;
    target.pbVideoPlayProgress = null;
    target.ivPreVideo = null;
    target.rlVideoUpload = null;
    target.ivNextVideo = null;
    target.rlVideoBottom = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity through target.
    ivPreVideoView.setOnClickListener(null);
    ivPreVideoView = null;
    rlVideoUploadView.setOnClickListener(null);
    rlVideoUploadView = null;
    ivNextVideoView.setOnClickListener(null);
    ivNextVideoView = null;
  }
}
