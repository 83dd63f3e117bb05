/*
 * Plays one video address in a CustomerVideoView. The controls are a play button, a tap-to-pause
 * on the video, and the host's progress bar, title bar and bottom bar. A worker thread grabs an
 * early frame with MediaMetadataRetriever, and the Handler shows it as the view's background until
 * the first frame is rendered. toPlay lets the play button start playback once the player is
 * prepared or the fragment is visible. A Timer turns the current position into a percentage on the
 * progress bar. Hiding the fragment pauses playback and resets the bar, and onDestroy stops the
 * player, clears the Handler and cancels the timer.
 */
package com.jallatec.zbb.ui.video.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyFragment;
import com.jallatec.zbb.title.ZbbVideoTitleBar;
import com.jallatec.zbb.ui.video.widget.CustomerVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ZbbVideoFragment extends BaseLazyFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * Written by the worker thread in getFirstBitmap and read on the main thread by the Handler
     * and onVisible.
     */
    private Bitmap frameAtTime;
    private int mDuration;
    private ImageView videoPlay;
    private ImageView videoMute;
    private RelativeLayout rlVideoBottom;
    private ZbbVideoTitleBar zvtbVideoTitle;
    private CustomerVideoView videoView;
    /**
     * Set by onPrepared, onVisible and every play-button tap; cleared only when onHidden pauses
     * playback.
     */
    private boolean toPlay = false;
    private String mVideoUrl;
    private List<ImageView> imageViews = new ArrayList<>();
    private ProgressBar pbVideoPlayProgress;
    private Timer mTimer;
    private TimerTask timerTask;
    private MediaPlayer mediaPlayer;

    // 在主线程里面处理消息
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // frameAtTime is null when the grab failed or returned no frame; the background
                // then stays as it was.
                if (frameAtTime != null){
                    videoView.setBackground (new BitmapDrawable(frameAtTime));
                }
            }
        }
    };

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mVideoUrl = getArguments().getString(COURSE_BUNDEL);
        // getFrameAtTime takes microseconds, so this asks for a frame at the very start of the
        // video.
        getFirstBitmap(1);
        videoView = view.findViewById(R.id.vv_course_video);
        // A tap pauses playback only while it is playing; a paused video resumes only through the
        // play button.
        videoView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (videoView.isPlaying()){
                            videoView.pause();
                            mDuration = videoView.getCurrentPosition();

                            videoPlay.setVisibility(View.VISIBLE);
                            visibleTopBottomView(true);
                        }
                    }
                });
        videoPlay = view.findViewById(R.id.iv_video_play);
        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts only once toPlay is set and the video is not playing. toPlay is set after
                // this check, so a tap that comes before preparation starts nothing but lets the
                // next tap try.
                if (toPlay && !videoView.isPlaying()) {
                    videoView.start();
                    mDuration = 0;
                    hideBlackBg();
                    hidePlayImg();
                    visibleTopBottomView(false);
                }
                toPlay = true;
                // Every tap restarts the progress timer, even if playback did not start.
                getCurrentPosition();
            }
        });
        videoView.setOnCompletionListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
        videoView.setVideoURI(Uri.parse(mVideoUrl));
        // The progress bar and both bars are used elsewhere without null checks, so the host
        // activity is expected to implement parentView.
        if (getActivity() instanceof parentView){
            pbVideoPlayProgress = ((parentView) getActivity()).getParentProgress();
            rlVideoBottom = ((parentView) getActivity()).getParentRelativeLayout();
            zvtbVideoTitle = ((parentView) getActivity()).getParentZbbVideoTitleBar();
        }
    }

    /**
     * Resets the bar to 0 and starts a timer that refreshes it. The bar shows position * 100 /
     * duration, so 50,000 ms of a 200,000 ms video gives 25. The timer first runs after 1 s and
     * then every duration/1000 ms, which is 200 ms for that video.
     */
    private void getCurrentPosition() {
        cancelTimer();
        pbVideoPlayProgress.setProgress(0);
        final int duration = videoView.getDuration();
        // The duration is not positive while the player is not prepared, so the bar stays at 0 and
        // no timer runs.
        if (duration <= 0) return;

        try {
            mTimer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread. The int product stays in range while the
                    // position is below 21,474,836 ms.
                    int totalDuration = videoView.getCurrentPosition() * 100 / duration;
                    pbVideoPlayProgress.setProgress(totalDuration);
                }
            };
            // A video shorter than 1,000 ms gives a period of 0, which Timer.schedule rejects with
            // IllegalArgumentException. The catch below logs it, and no updates run.
            mTimer.schedule(timerTask, 1000, duration / 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static ZbbVideoFragment newInstance(String videoUrl) {
        ZbbVideoFragment fragment = new ZbbVideoFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_BUNDEL, videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The timer is stopped first so that a late tick cannot overwrite the full bar.
        cancelTimer();
        pbVideoPlayProgress.setProgress(100);
        videoPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 0x000000 has zero alpha, so the background becomes transparent and the preview frame
        // disappears once real frames render. Returning true marks the info as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            videoView.setBackgroundColor(0x000000);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Kept for getMediaPlayer, which returns null until this callback runs.
        mediaPlayer = mp;
        videoPlay.setVisibility(View.VISIBLE);
        toPlay = true;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets VideoView show its error message and then call onCompletion.
        return false;
    }

    private void getFirstBitmap(final int timeUs) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                        // The empty header map selects the overload that takes a URL string with
                        // request headers.
                        retriever.setDataSource(mVideoUrl, new HashMap());
                        frameAtTime = retriever.getFrameAtTime(timeUs);

                    // Sent only when no exception occurred, although frameAtTime may still be
                    // null.
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Releasing in finally frees the retriever whether or not the grab
                        // succeeded.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    /**
     * Hides the play button 500 ms after playback starts.
     */
    private void hidePlayImg() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlay.setVisibility(View.GONE);
            }
        }, 500);
    }

    // 控制隐藏或显示上下可视区域
    private void visibleTopBottomView(boolean isVisible) {
        if (isVisible){
            zvtbVideoTitle.setVisibility(View.VISIBLE);
            rlVideoBottom.setVisibility(View.VISIBLE);
        }else{
            zvtbVideoTitle.setVisibility(View.GONE);
            rlVideoBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the player's background transparent 150 ms later, through mHandler.
     */
    private void hideBlackBg() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setBackgroundColor(0x00000000);
            }
        }, 150);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Shows the grabbed frame again and allows the play button to start playback.
        if (frameAtTime != null) {
            videoView.setBackground(new BitmapDrawable(frameAtTime));
        }
        toPlay = true;

    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (videoView != null) {
            // Only a playing video is paused here. The bar is reset to 0, but the player keeps its
            // position.
            if (videoView.isPlaying()){
                videoView.pause();
                toPlay = false;
                videoPlay.setVisibility(View.VISIBLE);
                mDuration = videoView.getCurrentPosition();
                pbVideoPlayProgress.setProgress(0);
                cancelTimer();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_video;
    }

    @Override
    public void onDestroy() {
        // Stops the player, drops pending Handler work and cancels the timer, so that nothing
        // touches the views after destruction.
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        cancelTimer();
        super.onDestroy();
    }
    /**
     * The null checks allow calls when no timer exists, such as the first getCurrentPosition.
     * Clearing both fields lets the next timer start from scratch.
     */
    private void cancelTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    /**
     * Returns null until onPrepared has run.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static final String COURSE_BUNDEL = "VIDEO_URL";

    /**
     * Implemented by the host activity to lend this fragment its progress bar, title bar and
     * bottom layout.
     */
    public interface parentView {
        ProgressBar getParentProgress();
        ZbbVideoTitleBar getParentZbbVideoTitleBar();

        RelativeLayout getParentRelativeLayout();
    }
}
