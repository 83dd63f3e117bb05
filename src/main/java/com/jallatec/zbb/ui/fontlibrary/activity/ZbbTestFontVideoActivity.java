/*
 * Plays one word's writing video and passes the courseware id and word name on to the upload
 * screen. initIntentData stores the extras that initView and the upload click read. Playback
 * starts by itself once the video is prepared, and a tap on the video or the play icon toggles it.
 * A pause, whether by a tap or by onPause, saves the position in mDuration, and play uses it once.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.ui.production.activity.UploadProductCompatActivity;
import com.jallatec.zbb.ui.video.widget.CustomerVideoView;
import com.jallatec.zbb.utils.StatusBarUtil;

/**
 * The writing video of a course's word test: the student watches how the word is written and
 * then uploads a photo of the own writing for this courseware. Extras: "bundle_video" (video URL),
 * "word_course_id" (courseware id) and "word_word_name" (word name).
 */
public class ZbbTestFontVideoActivity extends BaseCompatActivity implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static final String EXTRA_BUNDLE_VIDEO = "bundle_video";
    public static final String EXTRA_COURSE_ID = "word_course_id";
    public static final String EXTRA_WORD_NAME = "word_word_name";

    private CustomerVideoView videoView;
    private ImageView ivVideoPlay;
    private String videoUrl;
    private String courseId;
    private String wordName;
    /**
     * Position in milliseconds saved on pause, so playing again goes on from there.
     */
    private int mDuration = 0;

    @Override
    protected void initIntentData(Intent intent) {
        videoUrl = intent.getStringExtra(EXTRA_BUNDLE_VIDEO);
        courseId = intent.getStringExtra(EXTRA_COURSE_ID);
        wordName = intent.getStringExtra(EXTRA_WORD_NAME);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_test_font_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        TextView tvWordName = findViewById(R.id.tv_word_name);
        tvWordName.setText(wordName);
        videoView = findViewById(R.id.vv_word_video);
        ivVideoPlay = findViewById(R.id.iv_video_play);
        findViewById(R.id.iv_title_back).setOnClickListener(this);
        findViewById(R.id.tv_upload_write).setOnClickListener(this);
        videoView.setOnClickListener(this);
        ivVideoPlay.setOnClickListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        // With an empty or missing URL no video is set and onPrepared never fires, so nothing
        // starts by itself.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.vv_word_video:
            case R.id.iv_video_play:
                if (videoView.isPlaying()) {
                    // The position is saved before pausing so that play can seek back to it. For
                    // example, 4500 here makes the next play seek to 4500 and reset mDuration to
                    // 0.
                    mDuration = videoView.getCurrentPosition();
                    videoView.pause();
                    ivVideoPlay.setVisibility(View.VISIBLE);
                } else {
                    play();
                }
                break;
            case R.id.tv_upload_write:
                Intent intent = new Intent(this, UploadProductCompatActivity.class);
                intent.putExtra(UploadProductCompatActivity.STRING_INTENT_COURSE, courseId);
                intent.putExtra(UploadProductCompatActivity.STRING_INTENT_NAME, wordName);
                startActivity(intent);
                break;
        }
    }

    private void play() {
        // A value of 0 means nothing is saved, so a pause at exactly 0 ms just starts again
        // without seeking. The reset keeps a later play from jumping back to an old position.
        if (mDuration != 0) {
            videoView.seekTo(mDuration);
            mDuration = 0;
        }
        videoView.start();
        ivVideoPlay.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs when the video is ready, so playback starts without a tap, and it also uses any
        // position saved by an earlier pause.
        play();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the play icon again so that a tap can restart playback.
        ivVideoPlay.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // videoView is still null if the activity pauses before initView has run. The position is
        // saved the same way as on a tap-pause, so the next play goes on from there.
        if (videoView != null && videoView.isPlaying()) {
            mDuration = videoView.getCurrentPosition();
            videoView.pause();
            ivVideoPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Frees the player that the video view holds.
            videoView.stopPlayback();
        }
    }
}
