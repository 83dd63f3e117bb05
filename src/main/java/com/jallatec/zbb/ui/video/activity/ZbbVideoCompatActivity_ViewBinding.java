/*
 * Binds views from ZbbVideoCompatActivity's layout to its fields and routes clicks on two image
 * views to its onViewClicked method. The constructor looks each id up under a source view and
 * stores the result in the activity's field. unbind reverses all of it. The two clickable views
 * are also kept in this object so that unbind can detach their listeners. Each view is looked up
 * as required, so a layout that lacks any of these ids fails at bind time.
 */
package com.jallatec.zbb.ui.video.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class ZbbVideoCompatActivity_ViewBinding implements Unbinder {
  private ZbbVideoCompatActivity target;

  /**
   * Holds the start_circulates view so that unbind can remove its click listener; view2131231589
   * does the same for stop_circulates.
   */
  private View view2131231581;

  private View view2131231589;

  @UiThread
  public ZbbVideoCompatActivity_ViewBinding(ZbbVideoCompatActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbVideoCompatActivity_ViewBinding(final ZbbVideoCompatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_circulates, "field 'startCirculates' and method 'onViewClicked'");
    target.startCirculates = Utils.castView(view, R.id.start_circulates, "field 'startCirculates'", ImageView.class);
    view2131231581 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding one to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both image views call the same onViewClicked, so that method has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.stop_circulates, "field 'stopCirculates' and method 'onViewClicked'");
    target.stopCirculates = Utils.castView(view, R.id.stop_circulates, "field 'stopCirculates'", ImageView.class);
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.ivImgGif = Utils.findRequiredViewAsType(source, R.id.iv_img_gif, "field 'ivImgGif'", ImageView.class);
    target.llCenterView = Utils.findRequiredViewAsType(source, R.id.ll_center_view, "field 'llCenterView'", LinearLayout.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZbbVideoCompatActivity target = this.target;
    // target is cleared on the first call, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startCirculates = null;
    target.stopCirculates = null;
    target.ivImg = null;
    target.llImg = null;
    target.ivImgGif = null;
    target.llCenterView = null;
    target.ivReplay = null;
    target.ivImg2 = null;
    target.ivBg = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, since
    // each listener captures the activity.
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
  }
}
