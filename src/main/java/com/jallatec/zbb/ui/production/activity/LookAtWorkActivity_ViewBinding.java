/*
 * Connects a LookAtWorkActivity to its layout: the constructor looks up ten views by id under a
 * root view, stores them in the activity's fields, and routes clicks on the three spot text views
 * to the activity's onViewClicked. Every lookup is required, so a layout missing any of these ids
 * fails while the constructor runs. unbind undoes all of it, nulling the activity fields and
 * removing the three click listeners, and it may succeed only once.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class LookAtWorkActivity_ViewBinding implements Unbinder {
  private LookAtWorkActivity target;

  /**
   * Kept here because unbind nulls the activity's numberOneSpot before it detaches the listener,
   * so it needs its own reference to the view.
   */
  private View numberOneSpotView;

  private View numberTowSpotView;

  private View numberThreeSpotView;

  @UiThread
  public LookAtWorkActivity_ViewBinding(LookAtWorkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAtWorkActivity_ViewBinding(final LookAtWorkActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views in turn.
    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.ivCoursePageImg = Utils.findRequiredViewAsType(source, R.id.iv_course_page_img, "field 'ivCoursePageImg'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    target.goMineWrite = Utils.findRequiredViewAsType(source, R.id.go_mine_write, "field 'goMineWrite'", RelativeLayout.class);
    target.rvWriteWall = Utils.findRequiredViewAsType(source, R.id.rv_write_wall, "field 'rvWriteWall'", RecyclerView.class);
    target.srlWriteWall = Utils.findRequiredViewAsType(source, R.id.srl_write_wall, "field 'srlWriteWall'", SwipeRefreshLayout.class);
    // Lookup and cast are split so the same found view can fill the field and also receive the
    // listener; the description text appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.number_one_spot, "field 'numberOneSpot' and method 'onViewClicked'");
    target.numberOneSpot = Utils.castView(view, R.id.number_one_spot, "field 'numberOneSpot'", TextView.class);
    numberOneSpotView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three spots share this one handler, so onViewClicked must tell them apart by the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_tow_spot, "field 'numberTowSpot' and method 'onViewClicked'");
    target.numberTowSpot = Utils.castView(view, R.id.number_tow_spot, "field 'numberTowSpot'", TextView.class);
    numberTowSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.number_three_spot, "field 'numberThreeSpot' and method 'onViewClicked'");
    target.numberThreeSpot = Utils.castView(view, R.id.number_three_spot, "field 'numberThreeSpot'", TextView.class);
    numberThreeSpotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAtWorkActivity target = this.target;
    // A second unbind call lands here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.ivCoursePageImg = null;
    target.tvCourseName = null;
    target.tvCourseNum = null;
    target.goMineWrite = null;
    target.rvWriteWall = null;
    target.srlWriteWall = null;
    target.numberOneSpot = null;
    target.numberTowSpot = null;
    target.numberThreeSpot = null;

    // Detaching through the kept references, since the matching activity fields were nulled just
    // above.
    numberOneSpotView.setOnClickListener(null);
    numberOneSpotView = null;
    numberTowSpotView.setOnClickListener(null);
    numberTowSpotView = null;
    numberThreeSpotView.setOnClickListener(null);
    numberThreeSpotView = null;
  }
}
