/*
 * Connects a SquareFragment to its inflated layout. The constructor looks up each required view by
 * resource id, casts it to the field's declared type and stores it on the fragment. Six of these
 * views also get a debouncing click listener that forwards to the fragment's onViewClicked, and
 * they are kept in private fields so their listeners can be detached later. unbind clears the
 * fragment's view fields and those six listeners, and may run only once per binding: a second call
 * throws IllegalStateException because target is already null. Construction is marked to run on
 * the UI thread.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.widget.AutoScrollVerticalView;
import com.jallatec.zbb.widget.NoScrollRecycleView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the bound fragment and the six click-target views from construction until unbind.
 */
public class SquareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect that bindings
   * were already cleared.
   */
  private SquareFragment target;

  /**
   * Kept only so unbind can remove the click listener, because unbind has already nulled the
   * matching fragment field by the time it does so.
   */
  private View tvMainTopBangdanView;

  private View tvMainTopWriteView;

  private View tvMainTopSearchWordsView;

  private View keepLearningView;

  private View tvMainTopShangkeView;

  private View llYaoqingView;

  /**
   * Needs a source view tree that contains every id below. A missing id, or a view of the wrong
   * class, makes the Utils lookup throw, which leaves the fragment partly bound with the earlier
   * fields already assigned.
   */
  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    target.zmtMineTitle = Utils.findRequiredViewAsType(source, R.id.zmt_mine_title, "field 'zmtMineTitle'", ZbbMineTitle.class);
    target.brMianBanner = Utils.findRequiredViewAsType(source, R.id.br_mian_banner, "field 'brMianBanner'", MZBannerView.class);
    // Reused for each clickable view: it is looked up once as a plain View, cast for the fragment
    // field, then stored and given a listener.
    View view;
    // The description names both the field and the click method, so an error for a missing id
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.tv_main_top_bangdan, "field 'tvMainTopBangdan' and method 'onViewClicked'");
    target.tvMainTopBangdan = Utils.castView(view, R.id.tv_main_top_bangdan, "field 'tvMainTopBangdan'", TextView.class);
    tvMainTopBangdanView = view;
    // DebouncingOnClickListener drops a click that follows the previous one too quickly, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the fragment must tell them apart
        // by the View passed in, here the view bound to tvMainTopBangdan.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_top_write, "field 'tvMainTopWrite' and method 'onViewClicked'");
    // Cast to LinearLayout rather than TextView, so the layout must declare this id on a
    // LinearLayout or a subclass of it.
    target.tvMainTopWrite = Utils.castView(view, R.id.tv_main_top_write, "field 'tvMainTopWrite'", LinearLayout.class);
    tvMainTopWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_top_search_words, "field 'tvMainTopSearchWords' and method 'onViewClicked'");
    target.tvMainTopSearchWords = Utils.castView(view, R.id.tv_main_top_search_words, "field 'tvMainTopSearchWords'", LinearLayout.class);
    tvMainTopSearchWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keep_learning, "field 'keepLearning' and method 'onViewClicked'");
    target.keepLearning = Utils.castView(view, R.id.keep_learning, "field 'keepLearning'", TextView.class);
    keepLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are bound with findRequiredViewAsType, which does the lookup and
    // the cast in one call.
    target.latestWorks = Utils.findRequiredViewAsType(source, R.id.latest_works, "field 'latestWorks'", TextView.class);
    target.weeklyRanking = Utils.findRequiredViewAsType(source, R.id.weekly_ranking, "field 'weeklyRanking'", TextView.class);
    target.scrollText = Utils.findRequiredViewAsType(source, R.id.scroll_text, "field 'scrollText'", AutoScrollVerticalView.class);
    target.rvMainProductWall = Utils.findRequiredViewAsType(source, R.id.rv_main_product_wall, "field 'rvMainProductWall'", NoScrollRecycleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMainWeeklyRanking = Utils.findRequiredViewAsType(source, R.id.rv_main_weekly_ranking, "field 'rvMainWeeklyRanking'", NoScrollRecycleView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.rlproductWall = Utils.findRequiredViewAsType(source, R.id.rlproduct_wall, "field 'rlproductWall'", RelativeLayout.class);
    target.rlWeeklyRanking = Utils.findRequiredViewAsType(source, R.id.rl_weekly_ranking, "field 'rlWeeklyRanking'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvKeepDaka = Utils.findRequiredViewAsType(source, R.id.tv_keep_daka, "field 'tvKeepDaka'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // The fifth clickable view is bound between plain ones. Binding order only matters for which
    // fields are already set if a lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_main_top_shangke, "field 'tvMainTopShangke' and method 'onViewClicked'");
    target.tvMainTopShangke = Utils.castView(view, R.id.tv_main_top_shangke, "field 'tvMainTopShangke'", LinearLayout.class);
    tvMainTopShangkeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workWall = Utils.findRequiredViewAsType(source, R.id.work_wall, "field 'workWall'", TextView.class);
    target.llScrollTv = Utils.findRequiredViewAsType(source, R.id.ll_scroll_tv, "field 'llScrollTv'", LinearLayout.class);
    target.rvMainWorkWall = Utils.findRequiredViewAsType(source, R.id.rv_main_work_wall, "field 'rvMainWorkWall'", NoScrollRecycleView.class);
    target.rlWorkWall = Utils.findRequiredViewAsType(source, R.id.rl_work_wall, "field 'rlWorkWall'", RelativeLayout.class);
    target.secondHeadImg = Utils.findRequiredViewAsType(source, R.id.second_head_img, "field 'secondHeadImg'", ImageView.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
    target.secondUpNumber = Utils.findRequiredViewAsType(source, R.id.second_up_number, "field 'secondUpNumber'", TextView.class);
    target.firstHeadImg = Utils.findRequiredViewAsType(source, R.id.first_head_img, "field 'firstHeadImg'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.firstUpNumber = Utils.findRequiredViewAsType(source, R.id.first_up_number, "field 'firstUpNumber'", TextView.class);
    target.thirdHeadImg = Utils.findRequiredViewAsType(source, R.id.third_head_img, "field 'thirdHeadImg'", ImageView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.thirdUpNumber = Utils.findRequiredViewAsType(source, R.id.third_up_number, "field 'thirdUpNumber'", TextView.class);
    target.workWallTop = Utils.findRequiredViewAsType(source, R.id.work_wall_top, "field 'workWallTop'", TextView.class);
    target.latestWorksTop = Utils.findRequiredViewAsType(source, R.id.latest_works_top, "field 'latestWorksTop'", TextView.class);
    target.weeklyRankingTop = Utils.findRequiredViewAsType(source, R.id.weekly_ranking_top, "field 'weeklyRankingTop'", TextView.class);
    target.llWallTop = Utils.findRequiredViewAsType(source, R.id.ll_wall_top, "field 'llWallTop'", LinearLayout.class);
    target.rlWeeklyRankingMore = Utils.findRequiredViewAsType(source, R.id.rl_weekly_ranking_more, "field 'rlWeeklyRankingMore'", RelativeLayout.class);
    // These first, second and third views with ids ending in 2 mirror the earlier ranking group,
    // and both groups must exist in the same layout.
    target.secondHeadImg2 = Utils.findRequiredViewAsType(source, R.id.second_head_img2, "field 'secondHeadImg2'", ImageView.class);
    target.secondName2 = Utils.findRequiredViewAsType(source, R.id.second_name2, "field 'secondName2'", TextView.class);
    target.secondUpNumber2 = Utils.findRequiredViewAsType(source, R.id.second_up_number2, "field 'secondUpNumber2'", TextView.class);
    target.firstHeadImg2 = Utils.findRequiredViewAsType(source, R.id.first_head_img2, "field 'firstHeadImg2'", ImageView.class);
    target.firstName2 = Utils.findRequiredViewAsType(source, R.id.first_name2, "field 'firstName2'", TextView.class);
    target.firstUpNumber2 = Utils.findRequiredViewAsType(source, R.id.first_up_number2, "field 'firstUpNumber2'", TextView.class);
    target.thirdHeadImg2 = Utils.findRequiredViewAsType(source, R.id.third_head_img2, "field 'thirdHeadImg2'", ImageView.class);
    target.thirdName2 = Utils.findRequiredViewAsType(source, R.id.third_name2, "field 'thirdName2'", TextView.class);
    target.thirdUpNumber2 = Utils.findRequiredViewAsType(source, R.id.third_up_number2, "field 'thirdUpNumber2'", TextView.class);
    target.rvMainWeeklyRanking2 = Utils.findRequiredViewAsType(source, R.id.rv_main_weekly_ranking2, "field 'rvMainWeeklyRanking2'", NoScrollRecycleView.class);
    target.rlWeeklyRankingMore2 = Utils.findRequiredViewAsType(source, R.id.rl_weekly_ranking_more2, "field 'rlWeeklyRankingMore2'", RelativeLayout.class);
    target.viewTouch = Utils.findRequiredViewAsType(source, R.id.view_touch, "field 'viewTouch'", LinearLayout.class);
    target.ivYaoqing = Utils.findRequiredViewAsType(source, R.id.iv_yaoqing, "field 'ivYaoqing'", ImageView.class);
    // Last of the six clickable views, and the last listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set on the fragment, then detaches the six listeners. After
   * this the fragment must not use these views until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because this.target is nulled before the fragment's fields are cleared.
    SquareFragment target = this.target;
    // A repeated call fails here instead of running into null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is detected even if a later step throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // collected while the fragment object lives on.
    target.zmtMineTitle = null;
    target.brMianBanner = null;
    target.tvMainTopBangdan = null;
    target.tvMainTopWrite = null;
    target.tvMainTopSearchWords = null;
    target.keepLearning = null;
    target.latestWorks = null;
    target.weeklyRanking = null;
    target.scrollText = null;
    target.rvMainProductWall = null;
    target.refreshLayout = null;
    target.rvMainWeeklyRanking = null;
    target.header = null;
    target.rlproductWall = null;
    target.rlWeeklyRanking = null;
    target.scroll = null;
    target.tvKeepDaka = null;
    target.ivBanner = null;
    target.tvMainTopShangke = null;
    target.workWall = null;
    target.llScrollTv = null;
    target.rvMainWorkWall = null;
    target.rlWorkWall = null;
    target.secondHeadImg = null;
    target.secondName = null;
    target.secondUpNumber = null;
    target.firstHeadImg = null;
    target.firstName = null;
    target.firstUpNumber = null;
    target.thirdHeadImg = null;
    target.thirdName = null;
    target.thirdUpNumber = null;
    target.workWallTop = null;
    target.latestWorksTop = null;
    target.weeklyRankingTop = null;
    target.llWallTop = null;
    target.rlWeeklyRankingMore = null;
    target.secondHeadImg2 = null;
    target.secondName2 = null;
    target.secondUpNumber2 = null;
    target.firstHeadImg2 = null;
    target.firstName2 = null;
    target.firstUpNumber2 = null;
    target.thirdHeadImg2 = null;
    target.thirdName2 = null;
    target.thirdUpNumber2 = null;
    target.rvMainWeeklyRanking2 = null;
    target.rlWeeklyRankingMore2 = null;
    target.viewTouch = null;
    target.ivYaoqing = null;
    target.llYaoqing = null;

    // Removing each listener releases its hold on the fragment. The private view copies are needed
    // because the fragment fields above are already null.
    tvMainTopBangdanView.setOnClickListener(null);
    tvMainTopBangdanView = null;
    tvMainTopWriteView.setOnClickListener(null);
    tvMainTopWriteView = null;
    tvMainTopSearchWordsView.setOnClickListener(null);
    tvMainTopSearchWordsView = null;
    keepLearningView.setOnClickListener(null);
    keepLearningView = null;
    tvMainTopShangkeView.setOnClickListener(null);
    tvMainTopShangkeView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
  }
}
