/*
 * Connects a MineWriteWallDetailActivity to the views of its layout. The constructor looks up each
 * required view by resource id, checks its type and stores it in a field of the activity, and it
 * wires nine views to the activity's single onViewClicked handler through debouncing click
 * listeners. Lookups run in order, and the first missing or mistyped view throws, so the layout
 * must contain every listed id before this binding is created. Each clickable view is also kept in
 * a private field here so that unbind can later detach its listener. unbind undoes this work once:
 * it nulls every bound field and clears every listener, and a second call throws.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.widget.MyImageView;
import com.jallatec.zbb.widget.StarNumber;

public class MineWriteWallDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses its
   * null value to detect a repeated unbind.
   */
  private MineWriteWallDetailActivity target;

  /**
   * Each View field below holds one clickable view so that unbind can remove its listener, and
   * these are filled even where the activity gets no field for the view.
   */
  private View viewHeadTitleStore;

  private View viewVideoPlay;

  private View viewVideoPlayStop;

  private View viewShareWeixinComment;

  private View viewShareDownloadComment;

  private View viewShareWeixin;

  private View viewShareWeixinPyq;

  private View viewShareDownload;

  /**
   * Holds the title back button, which the activity reaches only through clicks because no
   * activity field is assigned for it.
   */
  private View viewTitleBack;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window; the
   * activity's content must already be in place, or the first required lookup throws.
   */
  @UiThread
  public MineWriteWallDetailActivity_ViewBinding(MineWriteWallDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineWriteWallDetailActivity_ViewBinding(final MineWriteWallDetailActivity target,
      View source) {
    // Stored first so that unbind can reach the activity later; the listeners below capture the
    // final parameter, not this field.
    this.target = target;

    // Reused holder for each clickable view: the view is found, cast into the activity field,
    // saved in its own field here and then given a listener, in that order.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted description appears only in that message.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_dettail_itle, "field 'ztbTitle'", ZbbTitleBar.class);
    target.mIvHeadTitleAuthor = Utils.findRequiredViewAsType(source, R.id.iv_head_title_author, "field 'mIvHeadTitleAuthor'", ImageView.class);
    target.upName = Utils.findRequiredViewAsType(source, R.id.up_name, "field 'upName'", TextView.class);
    target.upTime = Utils.findRequiredViewAsType(source, R.id.up_time, "field 'upTime'", TextView.class);
    // Clickable views are found and cast in two steps, so the same View reference can be both cast
    // into the activity field and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_head_title_store, "field 'mTvHeadTitleStore' and method 'onViewClicked'");
    target.mTvHeadTitleStore = Utils.castView(view, R.id.tv_head_title_store, "field 'mTvHeadTitleStore'", TextView.class);
    viewHeadTitleStore = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and resets it by
    // a post to the main thread, so a quick double tap on any debounced view reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the nine listeners calls the same onViewClicked, so the activity must tell the
        // clicked view apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.rlLove = Utils.findRequiredViewAsType(source, R.id.rl_love, "field 'rlLove'", RelativeLayout.class);
    target.mIvWriteDetailPage = Utils.findRequiredViewAsType(source, R.id.iv_write_detail_page, "field 'mIvWriteDetailPage'", MyImageView.class);
    target.ivGiveOfStars = Utils.findRequiredViewAsType(source, R.id.iv_give_of_stars, "field 'ivGiveOfStars'", StarNumber.class);
    target.ivGiveOfBangBang = Utils.findRequiredViewAsType(source, R.id.iv_give_of_bang_bang, "field 'ivGiveOfBangBang'", StarNumber.class);
    target.llPopStarBangPage = Utils.findRequiredViewAsType(source, R.id.ll_pop_star_bang_page, "field 'llPopStarBangPage'", LinearLayout.class);
    target.tvReplay = Utils.findRequiredViewAsType(source, R.id.tv_replay, "field 'tvReplay'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.mIvNameAndBitmapOfHead = Utils.findRequiredViewAsType(source, R.id.iv_name_and_bitmap_of_head, "field 'mIvNameAndBitmapOfHead'", ImageView.class);
    target.mTvNameAndBitmapOfHead = Utils.findRequiredViewAsType(source, R.id.tv_name_and_bitmap_of_head, "field 'mTvNameAndBitmapOfHead'", TextView.class);
    target.llNameAndBitmapOfHead = Utils.findRequiredViewAsType(source, R.id.ll_name_and_bitmap_of_head, "field 'llNameAndBitmapOfHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_play, "field 'mIvVideoPlay' and method 'onViewClicked'");
    target.mIvVideoPlay = Utils.castView(view, R.id.iv_video_play, "field 'mIvVideoPlay'", ImageView.class);
    viewVideoPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLisenTeacher = Utils.findRequiredViewAsType(source, R.id.tv_lisen_teacher, "field 'tvLisenTeacher'", TextView.class);
    target.mIvVideoTimes = Utils.findRequiredViewAsType(source, R.id.iv_video_times, "field 'mIvVideoTimes'", ImageView.class);
    // The play and stop views are separate ids with separate listeners, but both lead to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_video_play_stop, "field 'mIvVideoPlayStop' and method 'onViewClicked'");
    target.mIvVideoPlayStop = Utils.castView(view, R.id.iv_video_play_stop, "field 'mIvVideoPlayStop'", ImageView.class);
    viewVideoPlayStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSbProgress'", SeekBar.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    // The two comment share buttons are bound under their own ids, apart from the three share
    // buttons bound further down.
    view = Utils.findRequiredView(source, R.id.tv_share_weixin_btn_comment, "field 'tvShareWeixinBtnComment' and method 'onViewClicked'");
    target.tvShareWeixinBtnComment = Utils.castView(view, R.id.tv_share_weixin_btn_comment, "field 'tvShareWeixinBtnComment'", TextView.class);
    viewShareWeixinComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_download_btn_comment, "field 'tvShareDownloadBtnComment' and method 'onViewClicked'");
    target.tvShareDownloadBtnComment = Utils.castView(view, R.id.tv_share_download_btn_comment, "field 'tvShareDownloadBtnComment'", TextView.class);
    viewShareDownloadComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottomPlayPart = Utils.findRequiredViewAsType(source, R.id.rl_bottom_play_part, "field 'mRlBottomPlayPart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_weixin_btn, "field 'tvShareWeixinBtn' and method 'onViewClicked'");
    target.tvShareWeixinBtn = Utils.castView(view, R.id.tv_share_weixin_btn, "field 'tvShareWeixinBtn'", TextView.class);
    viewShareWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_weixin_pyq_btn, "field 'tvShareWeixinPyqBtn' and method 'onViewClicked'");
    target.tvShareWeixinPyqBtn = Utils.castView(view, R.id.tv_share_weixin_pyq_btn, "field 'tvShareWeixinPyqBtn'", TextView.class);
    viewShareWeixinPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_download_btn, "field 'tvShareDownloadBtn' and method 'onViewClicked'");
    target.tvShareDownloadBtn = Utils.castView(view, R.id.tv_share_download_btn, "field 'tvShareDownloadBtn'", TextView.class);
    viewShareDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSharePartDetail = Utils.findRequiredViewAsType(source, R.id.ll_share_part_detail, "field 'mLlSharePartDetail'", LinearLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.ivGifChang = Utils.findRequiredViewAsType(source, R.id.iv_gif_chang, "field 'ivGifChang'", ImageView.class);
    target.ivGifChang2 = Utils.findRequiredViewAsType(source, R.id.iv_gif_chang2, "field 'ivGifChang2'", ImageView.class);
    target.ivHeadTitleAuthor2 = Utils.findRequiredViewAsType(source, R.id.iv_head_title_author2, "field 'ivHeadTitleAuthor2'", ImageView.class);
    target.upName2 = Utils.findRequiredViewAsType(source, R.id.up_name2, "field 'upName2'", TextView.class);
    target.upTime2 = Utils.findRequiredViewAsType(source, R.id.up_time2, "field 'upTime2'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.gvWord = Utils.findRequiredViewAsType(source, R.id.gv_word, "field 'gvWord'", GridLayout.class);
    // view1 is bound as a plain View, so no type check is made for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivShowGvWord = Utils.findRequiredViewAsType(source, R.id.iv_show_gv_word, "field 'ivShowGvWord'", ImageView.class);
    target.rlKuangBottom = Utils.findRequiredViewAsType(source, R.id.rl_kuang_bottom, "field 'rlKuangBottom'", RelativeLayout.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
    // The cast fails if the view at jz_video is not a JzvdStd from the cn.jzvd player library.
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.zhangshiGif = Utils.findRequiredViewAsType(source, R.id.zhangshi_gif, "field 'zhangshiGif'", RelativeLayout.class);
    target.ivShowGvWord2 = Utils.findRequiredViewAsType(source, R.id.iv_show_gv_word2, "field 'ivShowGvWord2'", ImageView.class);
    target.ivShowGvWord3 = Utils.findRequiredViewAsType(source, R.id.iv_show_gv_word3, "field 'ivShowGvWord3'", ImageView.class);
    target.rlTopRight = Utils.findRequiredViewAsType(source, R.id.rl_top_right, "field 'rlTopRight'", RelativeLayout.class);
    // The back button is bound only for its click: the description names only the method, and the
    // view is kept solely in viewTitleBack.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    viewTitleBack = view;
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
    // The target is copied and the field nulled before anything is cleared, so a second unbind
    // hits the null check and throws instead of clearing twice.
    MineWriteWallDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds these views after
    // unbinding.
    target.ztbTitle = null;
    target.mIvHeadTitleAuthor = null;
    target.upName = null;
    target.upTime = null;
    target.mTvHeadTitleStore = null;
    target.rlLove = null;
    target.mIvWriteDetailPage = null;
    target.ivGiveOfStars = null;
    target.ivGiveOfBangBang = null;
    target.llPopStarBangPage = null;
    target.tvReplay = null;
    target.tvPingjia = null;
    target.llReplay = null;
    target.mIvNameAndBitmapOfHead = null;
    target.mTvNameAndBitmapOfHead = null;
    target.llNameAndBitmapOfHead = null;
    target.mIvVideoPlay = null;
    target.tvLisenTeacher = null;
    target.mIvVideoTimes = null;
    target.mIvVideoPlayStop = null;
    target.mSbProgress = null;
    target.rlPlay = null;
    target.tvShareWeixinBtnComment = null;
    target.tvShareDownloadBtnComment = null;
    target.mRlBottomPlayPart = null;
    target.tvShareWeixinBtn = null;
    target.tvShareWeixinPyqBtn = null;
    target.tvShareDownloadBtn = null;
    target.mLlSharePartDetail = null;
    target.ivGif = null;
    target.ivGifChang = null;
    target.ivGifChang2 = null;
    target.ivHeadTitleAuthor2 = null;
    target.upName2 = null;
    target.upTime2 = null;
    target.ivTopRight = null;
    target.gvWord = null;
    target.view1 = null;
    target.ivShowGvWord = null;
    target.rlKuangBottom = null;
    target.llType2 = null;
    target.jzVideo = null;
    target.llType1 = null;
    target.rlDetail = null;
    target.zhangshiGif = null;
    target.ivShowGvWord2 = null;
    target.ivShowGvWord3 = null;
    target.rlTopRight = null;

    // Listeners are removed because each anonymous listener captures the activity; once they are
    // cleared, the views no longer reference it, and the holder fields are nulled as well.
    viewHeadTitleStore.setOnClickListener(null);
    viewHeadTitleStore = null;
    viewVideoPlay.setOnClickListener(null);
    viewVideoPlay = null;
    viewVideoPlayStop.setOnClickListener(null);
    viewVideoPlayStop = null;
    viewShareWeixinComment.setOnClickListener(null);
    viewShareWeixinComment = null;
    viewShareDownloadComment.setOnClickListener(null);
    viewShareDownloadComment = null;
    viewShareWeixin.setOnClickListener(null);
    viewShareWeixin = null;
    viewShareWeixinPyq.setOnClickListener(null);
    viewShareWeixinPyq = null;
    viewShareDownload.setOnClickListener(null);
    viewShareDownload = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
