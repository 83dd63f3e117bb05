/*
 * Plays one character's writing video and shows its writing-rule text. initIntentData takes a
 * WordRulerModel out of a nested bundle. initView sets the collect icon, registers the activity as
 * the video's listener, loads a poster frame on a background thread and sets the video URI. The
 * toPlay flag decides when playback starts: the first onPrepared only sets the flag, unless a play
 * tap has already set it, and after that play taps start the video. mDuration keeps the position
 * saved at a pause so playback can resume there. mHandler carries the poster frame to the UI
 * thread and runs the delayed hides, and onDestroy clears it.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.ui.fontlibrary.model.WordRulerModel;
import com.jallatec.zbb.ui.fontlibrary.presenter.FontVideoPresenter;
import com.jallatec.zbb.ui.fontlibrary.view.IFontVideoView;
import com.jallatec.zbb.ui.video.widget.CustomerVideoView;
import com.jallatec.zbb.utils.StatusBarUtil;

import java.util.HashMap;

public class ZbbFontVideoActivity extends BaseMvpCompatActivity<FontVideoPresenter> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, IFontVideoView {
    /**
     * The caller puts a Bundle under EXTRA_BUNDLE_STRING that holds the WordRulerModel under
     * EXTRA_BUNDLE_VIDEO. EXTRA_STRING_UNICODE is not read anywhere in this class.
     */
    public static final String EXTRA_BUNDLE_STRING = "bundle_string";
    public static final String EXTRA_BUNDLE_VIDEO = "bundle_video";
    public static final String EXTRA_STRING_UNICODE = "unicode";
    public static final String WORD_COLLECTION_ID = "word_collection_Id";
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_collect_status)
    ImageView ivCollectStatus;
    @BindView(R.id.tv_write_ruler)
    TextView tvWriteRuler;
    @BindView(R.id.iv_close_write_ruler)
    ImageView ivCloseWriteRuler;
    @BindView(R.id.rl_write_ruler)
    RelativeLayout rlWriteRuler;
    @BindView(R.id.vv_word_video)
    CustomerVideoView videoView;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    private WordRulerModel wordRulerData;

    /**
     * The first onPrepared sets this to true, and so does the first tap on the play icon. When a
     * tap comes before preparation, onPrepared finds the flag already true and starts playback
     * itself.
     */
    private boolean toPlay = false;
    /**
     * This is the position saved when the video is paused. Zero means no seek is made before
     * start, and every resume resets it to zero.
     */
    private int mDuration = 0;
    private String collectId;
    private boolean isCollect;
    /**
     * The background thread in getFirstBitmap writes this, and the UI thread reads it in the
     * handler and in onResume.
     */
    private Bitmap frameAtTime;

    /**
     * The handler is created as a field, so it uses the looper of the thread that builds the
     * activity. Message 0, sent by getFirstBitmap, applies the loaded frame as the video's
     * background.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (frameAtTime != null) {
                        videoView.setBackground(new BitmapDrawable(frameAtTime));
                    }
                    break;
            }
        }
    };


    @Override
    protected void initIntentData(Intent intent) {
        collectId = intent.getStringExtra(WORD_COLLECTION_ID);
        Bundle bundle = intent.getBundleExtra(EXTRA_BUNDLE_STRING);
        wordRulerData = (WordRulerModel) bundle.get(EXTRA_BUNDLE_VIDEO);
        // A missing model closes the screen.
        if (wordRulerData == null) {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_font_video;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        // Both null and "" count as not collected, the same presence test the detail screen uses.
        if (TextUtils.isEmpty(collectId)) {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_uncollect);
            isCollect = false;
        } else {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_collect);
            isCollect = true;
        }
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        String explanTxt = wordRulerData.getWriteEssentials();
        String explanVideo = wordRulerData.getWordUrl();
        // When the URL is empty, no poster is loaded and no video source is set.
        if (!TextUtils.isEmpty(explanVideo)) {
            // A time of 1 microsecond takes a frame from the very start of the video.
            getFirstBitmap(explanVideo, 1);
            videoView.setVideoURI(Uri.parse(explanVideo));
        }
        if (!TextUtils.isEmpty(explanTxt)) {
            tvWriteRuler.setText(explanTxt);
        }
    }


    @Override
    protected FontVideoPresenter createPresenter() {
        presenter = new FontVideoPresenter(this);
        return presenter;
    }

    @Override
    public void changeCollectStatus(boolean wasCollected) {
        // Same icon mapping as the detail screen, but with no toast. The argument is the state sent
        // with the request, so the local flag turns only once the request has succeeded.
        isCollect = !wasCollected;
        if (wasCollected) {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_uncollect);
        } else {
            ivCollectStatus.setImageResource(R.mipmap.icon_item_collect);
        }
    }


    @OnClick({R.id.iv_title_back, R.id.vv_word_video, R.id.iv_close_write_ruler, R.id.iv_collect_status, R.id.iv_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.vv_word_video:
                // Tapping the video toggles playback. A pause saves the position and shows the
                // play icon. A resume seeks back to the saved position when it is non-zero,
                // starts, clears the position and then clears the poster.
                if (wordRulerData != null) {
                    if (videoView.isPlaying()) {
                        mDuration = videoView.getCurrentPosition();
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        videoView.pause();
                    } else {
                        ivVideoPlay.setVisibility(View.GONE);
                        if (mDuration != 0) {
                            videoView.seekTo(mDuration);
                        }
                        videoView.start();
                        mDuration = 0;
                        hideBlackBg();
                    }
                }
                break;
            case R.id.iv_close_write_ruler:
                rlWriteRuler.setVisibility(View.GONE);
                break;
            case R.id.iv_collect_status:
                if (wordRulerData != null) {
                    int wordId = wordRulerData.getWordId();
                    String wordName = wordRulerData.getWordName();
                    // Passes the state from before this tap; the local flag turns on success.
                    presenter.queryChangeCollectStatus(wordId, wordName, collectId, isCollect);
                }
                break;
            case R.id.iv_video_play:
                // If the video has not been prepared yet, this tap only sets toPlay, and
                // onPrepared then starts the video. After preparation it toggles pause and resume,
                // but unlike a tap on the video it does not save the position or show the icon
                // when pausing.
                if (toPlay) {
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    } else {
                        if (mDuration != 0) {
                            videoView.seekTo(mDuration);
                        }
                        videoView.start();
                        mDuration = 0;
                        hideBlackBg();
                    }
                }
                // The icon is hidden half a second later whichever branch ran.
                hidePlayImg();
                toPlay = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When playback finishes the play icon shows again, and mDuration is left as it was.
        ivVideoPlay.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        // Every error code takes the same path and returns true. Under the MediaPlayer contract,
        // returning true marks the error as handled, so the completion listener is not called.
        switch (what) {
            case -38: {
                return true;
            }
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Once the first video frame renders, the poster background is cleared so it no longer
        // covers the video surface.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.setBackgroundColor(Color.TRANSPARENT);//解决播放器有其他颜色残影
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // With the example above, a preparation with no earlier tap only sets the flag. A
        // preparation after a tap starts the video and clears the poster.
        if (toPlay) {
            videoView.start();
            hideBlackBg();
        }
        toPlay = true;
    }

    private void hidePlayImg() {
        // The delay comes from the shared handler, so onDestroy's removeCallbacksAndMessages drops
        // any hide still waiting.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivVideoPlay.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void hideBlackBg() {
        // The poster is cleared 150 ms after start.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                videoView.setBackgroundColor(Color.TRANSPARENT);//解决播放器有其他颜色残影
            }
        }, 150);
    }

    /**
     * The frame is fetched on a new thread because setDataSource on a remote URL does network I/O.
     * The result goes to the UI thread only through message 0. The retriever is always released in
     * the finally block, and any failure is only printed, which leaves no poster.
     */
    private void getFirstBitmap(final String mVideoUrl, final int timeUs) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                try {
                    media.setDataSource(mVideoUrl, new HashMap<String, String>());
                    frameAtTime = media.getFrameAtTime(timeUs);
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        media.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming puts the poster back as the video's background whenever a frame has been
        // loaded.
        if (wordRulerData != null) {
            if (frameAtTime != null) {
                videoView.setBackground(new BitmapDrawable(frameAtTime));
            }
        }
    }

    //系统会调用
    @Override
    public void onPause() {

        super.onPause();
        // The playing position is saved so that the next play tap seeks back to it.
        if (videoView != null && videoView.isPlaying()) {
            mDuration = videoView.getCurrentPosition();
            videoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // The video is stopped after the base class tear-down. Then every pending hide and
            // frame message is dropped, and the handler field is set to null.
            videoView.stopPlayback();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
