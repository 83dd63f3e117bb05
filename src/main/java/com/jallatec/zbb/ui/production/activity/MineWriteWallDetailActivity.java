/*
 * Shows one writing-wall work and lets the user like, share or save it. initView sends the id from
 * the intent to the presenter, whose answers come back through the IWriteWallDetailView callbacks;
 * setWriteWallDetailData keeps the work in detail, which the click handlers then read. Likes
 * adjust upNum locally and post an event. The teacher's audio plays through ZbbMediaPlayerUtil
 * while audioHandler moves the seek bar once a second; onPause stops it, and onDestroy cancels the
 * timer and releases audio and video.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.hjq.toast.ToastUtils;
import com.jallatec.zbb.R;
import com.jallatec.zbb.audio.ZbbMediaPlayerUtil;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.eventbus.UPEventBusMessage;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.production.model.WriteOpusDetail;
import com.jallatec.zbb.ui.production.model.WriteOpusDetailBean;
import com.jallatec.zbb.ui.production.presenter.WriteWallDetailPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallDetailView;
import com.jallatec.zbb.ui.share.ShareUtil;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.jallatec.zbb.widget.MyImageView;
import com.jallatec.zbb.widget.StarNumber;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Detail of one work of the writing wall, opened with its id as the String extra "user_opus_id":
 * the author, the work (a picture or an .mp4 video), the teacher's comment with its
 * audio, liking, and sharing the work to WeChat or saving it to the album.
 */
public class MineWriteWallDetailActivity extends BaseMvpCompatActivity<WriteWallDetailPresenter> implements IWriteWallDetailView {

    /**
     * Intent extra key; the value must be put as a String, since initIntentData reads it with
     * getStringExtra.
     */
    public static final String USER_OPUS_ID = "user_opus_id";

    @BindView(R.id.ztb_dettail_itle)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.iv_head_title_author)
    ImageView mIvHeadTitleAuthor;
    @BindView(R.id.up_name)
    TextView upName;
    @BindView(R.id.up_time)
    TextView upTime;
    @BindView(R.id.tv_head_title_store)
    TextView mTvHeadTitleStore;
    @BindView(R.id.rl_love)
    RelativeLayout rlLove;
    @BindView(R.id.iv_write_detail_page)
    MyImageView mIvWriteDetailPage;
    @BindView(R.id.iv_give_of_stars)
    StarNumber ivGiveOfStars;
    @BindView(R.id.iv_give_of_bang_bang)
    StarNumber ivGiveOfBangBang;
    @BindView(R.id.ll_pop_star_bang_page)
    LinearLayout llPopStarBangPage;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.ll_replay)
    LinearLayout llReplay;
    @BindView(R.id.iv_name_and_bitmap_of_head)
    ImageView mIvNameAndBitmapOfHead;
    @BindView(R.id.tv_name_and_bitmap_of_head)
    TextView mTvNameAndBitmapOfHead;
    @BindView(R.id.ll_name_and_bitmap_of_head)
    LinearLayout llNameAndBitmapOfHead;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.tv_lisen_teacher)
    TextView tvLisenTeacher;
    @BindView(R.id.iv_video_times)
    ImageView mIvVideoTimes;
    @BindView(R.id.iv_video_play_stop)
    ImageView mIvVideoPlayStop;
    @BindView(R.id.sb_progress)
    SeekBar mSbProgress;
    @BindView(R.id.rl_play)
    RelativeLayout rlPlay;
    @BindView(R.id.tv_share_weixin_btn_comment)
    TextView tvShareWeixinBtnComment;
    @BindView(R.id.tv_share_download_btn_comment)
    TextView tvShareDownloadBtnComment;
    @BindView(R.id.rl_bottom_play_part)
    RelativeLayout mRlBottomPlayPart;
    @BindView(R.id.tv_share_weixin_btn)
    TextView tvShareWeixinBtn;
    @BindView(R.id.tv_share_weixin_pyq_btn)
    TextView tvShareWeixinPyqBtn;
    @BindView(R.id.tv_share_download_btn)
    TextView tvShareDownloadBtn;
    @BindView(R.id.ll_share_part_detail)
    LinearLayout mLlSharePartDetail;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.iv_gif_chang)
    ImageView ivGifChang;
    @BindView(R.id.iv_gif_chang2)
    ImageView ivGifChang2;
    @BindView(R.id.iv_head_title_author2)
    ImageView ivHeadTitleAuthor2;
    @BindView(R.id.up_name2)
    TextView upName2;
    @BindView(R.id.up_time2)
    TextView upTime2;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.gv_word)
    GridLayout gvWord;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.iv_show_gv_word)
    ImageView ivShowGvWord;
    @BindView(R.id.rl_kuang_bottom)
    RelativeLayout rlKuangBottom;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.zhangshi_gif)
    RelativeLayout zhangshiGif;
    @BindView(R.id.iv_show_gv_word2)
    ImageView ivShowGvWord2;
    @BindView(R.id.iv_show_gv_word3)
    ImageView ivShowGvWord3;
    @BindView(R.id.rl_top_right)
    RelativeLayout rlTopRight;

    private WriteWallDetailPresenter presenter;
    private String userOpusId;
    /**
     * Null until setWriteWallDetailData gets a detail, which arrives after initView's request; the
     * like and audio handlers check it first.
     */
    private WriteOpusDetailBean detail;
    /**
     * Like count shown on screen: taken from the detail, then moved by one per like answer instead
     * of being reloaded.
     */
    private int upNum;

    /**
     * Moves the audio progress on by one second while the teacher's comment plays.
     */
    private final Handler audioHandler = new Handler();
    /**
     * Each run adds one to the seek bar and then either stops the audio at the maximum or posts
     * itself again a second later. With audioLength 5, the fifth tick reaches 5 and stops; with a
     * maximum of 0, the first tick already stops.
     */
    private final Runnable audioTick = new Runnable() {
        @Override
        public void run() {
            int progress = mSbProgress.getProgress() + 1;
            mSbProgress.setProgress(progress);
            if (progress >= mSbProgress.getMax()) {
                stopAudio();
            } else {
                audioHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initIntentData(Intent intent) {
        // May be null when the extra is missing; it is passed on to both queries as is.
        userOpusId = intent.getStringExtra(USER_OPUS_ID);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_write_wall_detail;
    }

    @Override
    protected WriteWallDetailPresenter createPresenter() {
        presenter = new WriteWallDetailPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("作品详情");
        // Answers come back through the view callbacks, setWriteWallDetailData for the work
        // itself.
        presenter.queryWriteWallData(userOpusId);
        presenter.queryInsCount(userOpusId);
    }

    @Override
    public void setWriteWallDetailData(WriteOpusDetail data) {
        detail = data.getOpusDetail();
        // With no detail nothing is shown and detail stays null, so later like and play taps do
        // nothing.
        if (detail == null) {
            return;
        }
        // The author is shown both above the work and in the shared part.
        GlideImageUtil.getInstance().showCircleImageView(this, detail.getAccountImg(), mIvHeadTitleAuthor);
        GlideImageUtil.getInstance().showCircleImageView(this, detail.getAccountImg(), ivHeadTitleAuthor2);
        upName.setText(detail.getAccountName());
        upName2.setText(detail.getAccountName());
        upTime.setText(detail.getCreateTime());
        upTime2.setText(detail.getCreateTime());
        upNum = detail.getUpNum();
        // up equal to 1 means the user already likes the work; any other value shows the unliked
        // icon.
        showUp(detail.getUp() == 1);
        ivGiveOfStars.setNumber(detail.getLittleStar());

        // A work stored as .mp4 is a video, as on the wall's rows; any other is a picture.
        String opusUrl = detail.getOpusUrl();
        // Only a non-null URL ending in .mp4 takes the video branch; the two layouts are swapped
        // so exactly one shows.
        if (opusUrl != null && opusUrl.endsWith(".mp4")) {
            llType1.setVisibility(View.GONE);
            llType2.setVisibility(View.VISIBLE);
            // The stored path is relative, so the upload base URL is put in front; the empty
            // second argument is the player's title.
            jzVideo.setUp(UrlContents.BASE_Upload_QiNiu_URL + opusUrl, "");
        } else {
            llType2.setVisibility(View.GONE);
            llType1.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().showImageView(this, UrlContents.BASE_Upload_QiNiu_URL + opusUrl, mIvWriteDetailPage);
        }

        // opusState 3 means the teacher has commented: the teacher, the comment gif and its audio
        // are shown, with the sharing buttons of the comment part.
        boolean commented = detail.getOpusState() == 3;
        llNameAndBitmapOfHead.setVisibility(commented ? View.VISIBLE : View.GONE);
        mRlBottomPlayPart.setVisibility(commented ? View.VISIBLE : View.GONE);
        // Exactly one of the two share rows is visible, and onViewClicked maps both rows to the
        // same share and save actions.
        mLlSharePartDetail.setVisibility(commented ? View.GONE : View.VISIBLE);
        if (commented) {
            GlideImageUtil.getInstance().showCircleImageView(this, detail.getAvatarUrl(), mIvNameAndBitmapOfHead);
            mTvNameAndBitmapOfHead.setText(detail.getNickName());
            // The gif frame is only ever made visible here, never hidden, so without a gif it
            // keeps its layout visibility.
            if (!TextUtils.isEmpty(detail.getGifPic())) {
                zhangshiGif.setVisibility(View.VISIBLE);
                GlideImageUtil.getInstance().showImageView(this, UrlContents.BASE_Upload_QiNiu_URL + detail.getGifPic(), ivGif);
            }
        }
        if (commented && !TextUtils.isEmpty(detail.getAudioUrl())) {
            rlPlay.setVisibility(View.VISIBLE);
            // The maximum is audioLength, counted one step per second by audioTick, so audioLength
            // is read as seconds.
            mSbProgress.setMax(detail.getAudioLength());
        } else {
            rlPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the like count and whether the user likes the work.
     */
    private void showUp(boolean isUp) {
        // Reads the upNum field, so callers update upNum before calling this.
        mTvHeadTitleStore.setText(String.valueOf(upNum));
        mTvHeadTitleStore.setCompoundDrawablesWithIntrinsicBounds(
                isUp ? R.mipmap.icon_item_collect : R.mipmap.icon_item_uncollect, 0, 0, 0);
    }

    @Override
    public void setCoutUpSuccess(Boolean isUp) {
        // Adjusted locally from the answer: with upNum 7, a like shows 8 and an unlike shows 6.
        upNum = isUp ? upNum + 1 : upNum - 1;
        showUp(isUp);
        // The list that opened this screen updates its row.
        EventBus.getDefault().post(new UPEventBusMessage(isUp));
    }

    /**
     * Empty: the view interface requires these callbacks, but this screen does nothing with their
     * results.
     */
    @Override
    public void saveSuccess() {
    }

    @Override
    public void insCount() {
    }

    @Override
    public void setDomain(String domain) {
    }

    @Override
    public void Excep(String msg) {
        // Empty or null messages are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_head_title_store, R.id.iv_video_play, R.id.iv_video_play_stop,
            R.id.tv_share_weixin_btn_comment, R.id.tv_share_download_btn_comment,
            R.id.tv_share_weixin_btn, R.id.tv_share_weixin_pyq_btn, R.id.tv_share_download_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_head_title_store:
                // Ignored until the detail has loaded, since the request needs its opusId.
                if (detail != null) {
                    // The int opusId from the detail is turned into text because the presenter
                    // takes a String; the intent's userOpusId is not used here.
                    presenter.queryCoutUp(detail.getOpusId() + "");
                }
                break;
            case R.id.iv_video_play:
                playAudio();
                break;
            case R.id.iv_video_play_stop:
                stopAudio();
                break;
            case R.id.tv_share_weixin_btn_comment:
            case R.id.tv_share_weixin_btn:
                // Each tap draws a fresh bitmap of the work part; the second argument is 0 for the
                // WeChat buttons and 1 for the pyq button.
                ShareUtil.sharePic(detailBitmap(), 0);
                break;
            case R.id.tv_share_weixin_pyq_btn:
                ShareUtil.sharePic(detailBitmap(), 1);
                break;
            case R.id.tv_share_download_btn_comment:
            case R.id.tv_share_download_btn:
                // Both save buttons draw a new bitmap, because saveToAlbum recycles the one it
                // gets.
                saveToAlbum(detailBitmap());
                break;
        }
    }

    private void playAudio() {
        // Without a loaded detail or an audio path there is nothing to play.
        if (detail == null || TextUtils.isEmpty(detail.getAudioUrl())) {
            return;
        }
        // The seek bar restarts at 0 on every play, so replaying always counts from the start.
        mSbProgress.setProgress(0);
        ZbbMediaPlayerUtil.startAudio(UrlContents.BASE_Upload_QiNiu_URL + detail.getAudioUrl());
        mIvVideoPlay.setVisibility(View.GONE);
        mIvVideoPlayStop.setVisibility(View.VISIBLE);
        // Any pending tick is removed first, so repeated taps keep one tick chain instead of
        // advancing two steps a second.
        audioHandler.removeCallbacks(audioTick);
        audioHandler.postDelayed(audioTick, 1000);
    }

    private void stopAudio() {
        // The timer is cancelled before the player stops, so no late tick can call back in; this
        // also runs from audioTick itself at the end and from onPause.
        audioHandler.removeCallbacks(audioTick);
        ZbbMediaPlayerUtil.stopAudio();
        mIvVideoPlayStop.setVisibility(View.GONE);
        mIvVideoPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the work part of the screen; null while it has no size yet.
     */
    private Bitmap detailBitmap() {
        // Before layout the view has no size, and Bitmap.createBitmap rejects a zero width or
        // height.
        if (rlDetail.getWidth() == 0 || rlDetail.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(rlDetail.getWidth(), rlDetail.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes down first, so transparent parts of the layout do not come out dark in the
        // JPEG, which has no alpha.
        canvas.drawColor(Color.WHITE);
        rlDetail.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as Pictures/zbb/zbb<time>.jpg and tells the media scanner.
     */
    private void saveToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zbb");
        // A missing folder that cannot be made stops the save with a failure toast.
        if (!dir.exists() && !dir.mkdirs()) {
            ToastUtils.show("保存失败");
            return;
        }
        // The name is zbb followed by the current time in milliseconds, so each save makes a new
        // file.
        File file = new File(dir, "zbb" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            // Asks the media scanner to index the file so it shows in the phone's gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            ToastUtils.show("保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        } finally {
            // Runs on success and failure alike; the bitmap cannot be drawn or shared again
            // afterwards.
            bitmap.recycle();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the teacher's audio and pauses the video.
        stopAudio();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        // The timer goes first, so no tick touches the seek bar once the audio and video are
        // released.
        audioHandler.removeCallbacks(audioTick);
        ZbbMediaPlayerUtil.destroyAudio();
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }
}
