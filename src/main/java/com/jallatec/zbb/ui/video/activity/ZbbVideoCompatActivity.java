/*
 * Plays one course video in a JzvdStd player, with an optional background, picture and GIF overlay
 * chosen by wordType and the intent extras, and gates an upload dialog behind a daily count limit.
 * initView reads the fields that initIntentData fills from extras, starts playback and posts
 * message 0 to handler. handler then polls the player's state to show a replay overlay or restart
 * the video in loop mode, which the xunhuan flag set by onViewClicked selects. For uploads, the
 * presenter's clockNum callback sets the limit, the upload button asks for account data, and
 * setMineData compares today's count with the limit before showdialog offers the camera screen.
 */
package com.jallatec.zbb.ui.video.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.camera.activity.ZbbUpLoadCameraActivity;
import com.jallatec.zbb.ui.main.model.ClockNumBean;
import com.jallatec.zbb.ui.main.presenter.MinePresenter;
import com.jallatec.zbb.ui.main.view.IMineView;
import com.jallatec.zbb.ui.setting.model.UserInfoBean;
import com.jallatec.zbb.utils.LogUtils;
import com.jallatec.zbb.utils.glide.GlideImageUtil;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ZbbVideoCompatActivity extends BaseMvpCompatActivity<MinePresenter> implements IMineView {
    private ZbbTitleBar zbbTitleBar;
    private JzvdStd jzvdStd;
    private ImageView upload;
    /**
     * Extra keys read in initIntentData; CLASS_ID, PACKAGE_ID, COURSE_WARE_ID and UPLOADSTYPE are
     * reused as keys when starting ZbbUpLoadCameraActivity.
     */
    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_THUMB = "video_thum";
    public static final String CLASS_ID = "class_id";
    public static final String PACKAGE_ID = "package_id";
    public static final String COURSE_WARE_ID = "course_ware_id";
    public static final String UPLOADSTATE = "uploadstate";
    public static final String UPLOADSTYPE = "uploadType";
    public static final String UPLOADRESTRICTION = "uploadRestriction";
    public static final String HOLD_STATE = "holdState";
    public static final String WORD_TYPE = "wordType";
    public static final String PIC_INFO = "picInfo";
    public static final String GIF_INFO = "gifInfo";
    public static final String BG_INFO = "bginfo";
    public static final String IMAGE_TYPE = "imageType";
    private String videoTitle;
    private String videoThum;
    private String videoUrl;
    private int classID;
    private int packageID;
    private int courseWareId;
    private int uploadState;
    private int uploadType;
    private int uploadRestriction;
    private RelativeLayout rl_upload;
    private int holdState;
    private int wordType;
    private String picInfo;
    private String gifInfo;
    private String bgInfo;
    private int imageType;
    /**
     * Written on the worker thread in getFirstBitmap and read on the main thread by mHandler after
     * that thread posts message 0.
     */
    private Bitmap frameAtTime;

    /**
     * Each thread gets its own SimpleDateFormat, created lazily by getDateFormat, because one
     * instance must not be shared across threads while parsing.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal();
    /**
     * Daily upload limit, filled by the clockNum callback; while it is still 0, a record from
     * today with a count of 0 or more fails the "count < clockNum" test in setMineData and shows
     * the limit toast instead of the dialog.
     */
    private int clockNum = 0;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_replay)
    ImageView ivReplay;
    @BindView(R.id.ll_center_view)
    LinearLayout llCenterView;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.iv_img_gif)
    ImageView ivImgGif;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.start_circulates)
    ImageView startCirculates;
    //关闭循环
    @BindView(R.id.stop_circulates)
    ImageView stopCirculates;

    /**
     * Loop flag: 1 restarts the video when it ends, 0 shows the replay overlay; only onViewClicked
     * changes it.
     */
    private int xunhuan = 0;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        MobclickAgent.onEvent(this,"coursedetail_videoplay");
        zbbTitleBar = findViewById(R.id.ztb_title);
        upload = findViewById(R.id.upload);
        zbbTitleBar.setLeftIconCommonClickListener(this);
        rl_upload = findViewById(R.id.rl_upload);
        jzvdStd = findViewById(R.id.jz_video);
        // The limit arrives asynchronously through clockNum(ClockNumBean), so an upload tap before
        // that callback runs compares against 0.
        presenter.clockNum();

        jzvdStd.fullscreenButton.setVisibility(View.GONE);

        jzvdStd.setUp(videoUrl, videoTitle);
        jzvdStd.startButton.performClick();
        jzvdStd.replayTextView.setVisibility(View.GONE);
        jzvdStd.startVideo();
        // Starts the state-polling cycle; handler re-posts itself every second while the video
        // plays.
        handler.sendEmptyMessage(0);
        // Only null is checked here, so an empty background string still reaches Glide.
        if (bgInfo != null){
            Glide.with(this).load(bgInfo).into(ivBg);
        }

        jzvdStd.thumbImageView.setBackgroundResource(R.mipmap.bg_normal_video);
        // The upload area appears only when the uploadstate extra is 1; it defaults to 0, so it
        // stays hidden when the extra is missing.
        if (uploadState == 1) {
            rl_upload.setVisibility(View.VISIBLE);
        } else {
            rl_upload.setVisibility(View.GONE);

        }
        // wordType 4, 6 and 7 hide the GIF; any other type loads it as an animated GIF only when
        // gifInfo is non-empty.
        if (wordType == 4 || wordType == 7 || wordType == 6){
            ivImgGif.setVisibility(View.GONE);
        }else {
            if (!TextUtils.isEmpty(gifInfo)) {
                Glide.with(this).asGif().load(gifInfo).into(ivImgGif);
            }
        }

        // Replay restarts playback, shows the loop buttons again (they are hidden at the end of
        // the video), restarts polling and hides the end overlay.
        ivReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jzvdStd.startVideo();
                startCirculates.setVisibility(View.VISIBLE);
                stopCirculates.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(0);
                llCenterView.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                ivReplay.setVisibility(View.GONE);
            }
        });
        // wordType 4 shows the picture in ivImg2, types 6 and 7 leave both picture views as the
        // layout defines them, and every other type shows it in ivImg.
        if (wordType == 4){
            ivImg.setVisibility(View.GONE);
            ivImg2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(picInfo)) {
                Glide.with(this).load(picInfo).into(ivImg2);
            }
        }else if (wordType == 6||wordType==7){

        }else {
            ivImg.setVisibility(View.VISIBLE);
            ivImg2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(picInfo)) {
                Glide.with(this).load(picInfo).into(ivImg);
            }
        }

        if (!TextUtils.isEmpty(videoThum))
            GlideImageUtil.getInstance()
                    .showRoundImageView(this, videoThum, jzvdStd.thumbImageView);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holdState defaults to 1 when the extra is missing, so uploading is allowed; any
                // other value shows the "course expired, cannot upload work" toast.
                if (holdState == 1){
                    // The result comes back through setMineData, which decides between the dialog
                    // and the limit toast.
                    presenter.queryAccountData();
                }else{
                    ToastUtils.show("课程已到期，不能上传作品");
                }

            }
        });

    }

    /**
     * Builds a full-width dialog pinned to the bottom of the window; its action label reads "录像"
     * (record video) for uploadType 2 and "拍照" (take photo) for any other type.
     */
    private void showdialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_upload_image, null);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.productDialog);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        RelativeLayout rlDismiss = view.findViewById(R.id.dismiss);
        RelativeLayout rlTakePhoto = view.findViewById(R.id.take_photo);
        TextView tv_name = view.findViewById(R.id.tv_name);
        if (uploadType == 2) {
            tv_name.setText("录像");
        } else {
            tv_name.setText("拍照");

        }

        dialog.show();
        // Forwards the class, package, courseware ids and uploadType to the camera screen, then
        // dismisses the dialog.
        rlTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZbbVideoCompatActivity.this, ZbbUpLoadCameraActivity.class);
                intent.putExtra(CLASS_ID, classID);
                intent.putExtra(PACKAGE_ID, packageID);
                intent.putExtra(COURSE_WARE_ID, courseWareId);
                intent.putExtra(UPLOADSTYPE, uploadType);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        rlDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    protected void initIntentData(Intent data) {
        // Missing extras leave the string fields null and the int fields at the defaults given
        // here: 1 for holdState and 0 for all the rest.
        holdState = data.getIntExtra(HOLD_STATE, 1);
        videoTitle = data.getStringExtra(VIDEO_TITLE);
        videoThum = data.getStringExtra(VIDEO_THUMB);
        videoUrl = data.getStringExtra(VIDEO_URL);
        classID = data.getIntExtra(CLASS_ID, 0);
        packageID = data.getIntExtra(PACKAGE_ID, 0);
        courseWareId = data.getIntExtra(COURSE_WARE_ID, 0);
        uploadState = data.getIntExtra(UPLOADSTATE, 0);
        uploadType = data.getIntExtra(UPLOADSTYPE, 0);
        uploadRestriction = data.getIntExtra(UPLOADRESTRICTION, 0);
        wordType = data.getIntExtra(WORD_TYPE, 0);
        gifInfo = data.getStringExtra(GIF_INFO);
        bgInfo = data.getStringExtra(BG_INFO);
        picInfo = data.getStringExtra(PIC_INFO);
        imageType = data.getIntExtra(IMAGE_TYPE, 0);
    }

    /**
     * @param timeMs 获取指定位置（毫秒）的图片,用于显示视频封面
     */
    private void getFirstBitmap(int timeMs) {
        //新建一个专门获取图片的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because opening the URL and decoding a frame can block.
                // For example, timeMs 2000 asks for the frame closest to 2,000,000 µs.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(videoUrl, new HashMap());
                    //传入的是毫秒,但是实际上获取到的图片是微妙位
                    frameAtTime = mmr.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                    // The bitmap cannot be applied to the view from this thread, so the
                    // main-thread mHandler is signalled instead.
                    mHandler.sendEmptyMessage(0);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        // Releasing in finally frees the retriever even when setDataSource or the
                        // frame grab throws.
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0 drives the polling; any other what value is ignored.
            if (msg.what == 0) {
                // When the player view is missing, no new message is posted, so polling ends.
                if (jzvdStd == null) {

                } else {
                    // At completion or error the loop and overlay logic below runs; any other
                    // state counts as still playing.
                    if (jzvdStd.state == Jzvd.STATE_AUTO_COMPLETE || jzvdStd.state == Jzvd.STATE_ERROR) {

                        // When screen equals 1, nothing is done and no message is re-posted, so
                        // polling stops until replay or a loop button posts again.
                        if (jzvdStd.screen == 1) {

                        } else {
                            LogUtils.d("video end or error=" + jzvdStd.state);
                            if (xunhuan == 1) {
                                // In loop mode the video restarts and the next check waits 5 s
                                // instead of 1 s, which gives the restart time to leave the
                                // completed state.
                                jzvdStd.startVideo();
                                handler.sendEmptyMessageDelayed(0, 5000);
                            } else {
                                ivBg.setVisibility(View.VISIBLE);
                                ivReplay.setVisibility(View.VISIBLE);
                                startCirculates.setVisibility(View.GONE);
                                stopCirculates.setVisibility(View.GONE);
                                // Drops every pending poll, so polling resumes only from the
                                // replay button or a loop button.
                                handler.removeCallbacksAndMessages(null);
                                // wordType 0, the default for a missing extra, hides the centre
                                // view just like types 6 and 7.
                                if (wordType == 6 || wordType == 7 || wordType==0) {
                                    llCenterView.setVisibility(View.GONE);
                                } else {
                                    llCenterView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    } else {
                            // While playing, the end overlay stays hidden, and the state is
                            // checked again in 1 s.
                            ivReplay.setVisibility(View.GONE);
                            ivBg.setVisibility(View.GONE);
                            llCenterView.setVisibility(View.GONE);
                            handler.sendEmptyMessageDelayed(0, 1000);

                    }
                }

            }

        }
    };
    //在主线程刷新视频的头帧
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // frameAtTime stays null when extraction threw, so the thumbnail background set in
                // initView is kept.
                if (frameAtTime != null) {
                    jzvdStd.thumbImageView.setBackground(new BitmapDrawable(frameAtTime));
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pauses playback while the activity is in the background.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected MinePresenter createPresenter() {
        presenter = new MinePresenter(this);
        return presenter;
    }

    @Override
    public void loginFailed() {

    }

    @Override
    public void onDestroy() {
        if (jzvdStd != null) {
            Jzvd.releaseAllVideos();
        }
        // Pending messages are removed and the handlers nulled, so no queued poll touches the
        // views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }


        super.onDestroy();
    }

    @Override
    public void setMineData(UserInfoBean.InfoBean data) {
        try {
            // uploadType 1 checks the clock-in time and count, 2 checks the restriction time and
            // count, and any other type shows nothing. For example, with clockNum 3, a count of 2
            // today opens the dialog and a count of 3 shows the limit toast. A null time, or a
            // time that is not today, opens the dialog regardless of count.
            if (uploadType == 1) {
                if (data.getClockInTime() != null) {
                    if (IsToday(data.getClockInTime())) {
                        if (data.getClockInNum() < clockNum) {
                            showdialog();
                        } else {
                            ToastUtils.show("今日打卡已经超过" + clockNum + "次");
                        }
                    } else {
                        showdialog();
                    }
                } else {
                    showdialog();
                }
            } else if (uploadType == 2) {

                if (data.getRestrictionClockTime() != null) {
                    if (IsToday(data.getRestrictionClockTime())) {
                        if (data.getRestrictionClockNum() < clockNum) {
                            showdialog();
                        } else {
                            ToastUtils.show("今日打卡已经超过" + clockNum + "次");
                        }
                    } else {
                        showdialog();
                    }
                } else {
                    showdialog();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clockNum(ClockNumBean data) {
        // uploadRestriction 1 takes the limit from getClockNum; any other value, including the
        // default 0, takes getRestriction.
        if (uploadRestriction == 1) {
            clockNum = data.getClockNum();
        } else {
            clockNum = data.getRestriction();
        }
    }

    /**
     * 判断是否是今天。
     *
     * @param day 需要对比的日期
     */
    public static boolean IsToday(String day) throws ParseException {

        // Compares year and day of year of now and of the parsed "yyyy/MM/dd" date, both in the
        // default time zone. Any other day or year returns false, and text the format cannot parse
        // throws ParseException to the caller.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(day);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                    - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }


    public static SimpleDateFormat getDateFormat() {
        // Creates the format on a thread's first call and reuses it on that thread afterwards.
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA));

        }
        return DateLocal.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind fills the @BindView fields and wires onViewClicked to the two loop buttons.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.start_circulates, R.id.stop_circulates})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_circulates:
                // Turning loop on also posts a poll, so a video already at its end restarts on the
                // next check.
                xunhuan = 1;
                handler.sendEmptyMessage(0);
                ToastUtils.show("开启循环播放");
                break;
            case R.id.stop_circulates:
                // Turning loop off affects only the next completion check; a video already
                // restarted keeps playing.
                xunhuan = 0;
                if (handler != null){
                    // Removing all messages clears any pending loop restart, then polling is
                    // posted again so the end of the video is still detected.
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessage(0);
                    ToastUtils.show("取消循环播放");

                }
                break;
        }
    }
}
