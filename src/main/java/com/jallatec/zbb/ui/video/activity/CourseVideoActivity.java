/*
 * Plays a single course video in a JZVD standard player under a title bar whose back icon gets the
 * activity as its click listener. Title and thumbnail extras are read in initIntentData. initView
 * sets up the player only when the URL field is non-empty. Back lets the player handle the press
 * first, and pausing releases every player.
 */
package com.jallatec.zbb.ui.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.utils.StatusBarUtil;

public class CourseVideoActivity extends BaseCompatActivity {

    @BindView(R.id.js_course_video)
    JzvdStd jsCourseVideo;
    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;

    /**
     * Intent extra keys; a caller starting this screen must put its values under these names.
     */
    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_THUMB = "video_thum";

    private String videoTitle;
    private String videoUrl;
    private String videoThum;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar(this);
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setBackIconResource(R.mipmap.icon_back_white);

        if (!TextUtils.isEmpty(videoUrl)) {
            jsCourseVideo.setUp(videoUrl, "");
        }
    }

    @Override
    protected void initIntentData(Intent intent) {
        videoTitle = intent.getStringExtra(VIDEO_TITLE);
        videoThum = intent.getStringExtra(VIDEO_THUMB);
        videoUrl = "http://jzvd.nathen.cn/c6e3dc12a1154626b3476d9bf3bd7266/6b56c5f0dc31428083757a45764763b0-5287d2089db37e62345123a1be272f8b.mp4";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_course_video;
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used up the press, for example by leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players so playback and its resources do not carry on while the screen is
        // hidden.
        Jzvd.releaseAllVideos();
    }
}
