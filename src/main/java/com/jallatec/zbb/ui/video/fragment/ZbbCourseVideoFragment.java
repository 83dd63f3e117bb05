/*
 * Plays one course video in a CustomerJZVideoView, with the URL, word id and courseware fields
 * read from the arguments that newInstance stores. Touching the player toggles the host's title
 * bar. Starting playback reports the courseware to the presenter through queryStudying. Tapping
 * the student-test area asks the presenter for the word's writing video, and the presenter's
 * videoUrl callback opens ZbbTestFontVideoActivity with that address. A Handler on the main thread
 * sets the thumbnail background. When the fragment is hidden it hands the player a pause call, and
 * onDestroy clears the Handler.
 */
package com.jallatec.zbb.ui.video.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyMvpFragment;
import com.jallatec.zbb.title.ZbbVideoTitleBar;
import com.jallatec.zbb.ui.fontlibrary.activity.ZbbTestFontVideoActivity;
import com.jallatec.zbb.ui.video.presenter.CourseJzVideoPresenter;
import com.jallatec.zbb.ui.video.view.IJzVideoView;
import com.jallatec.zbb.ui.video.widget.CustomerJZVideoView;

public class ZbbCourseVideoFragment extends BaseLazyMvpFragment<CourseJzVideoPresenter> implements IJzVideoView {


    private Bitmap frameAtTime;
    private RelativeLayout rlVideoBottom;
    private ZbbVideoTitleBar zvtbVideoTitle;
    private CustomerJZVideoView videoView;
    private String mVideoUrl;
    private String mWordId;
    private LinearLayout ll_student_test;
    private int mWAREID;
    private String mNAME;
    private int mPACKAGEID;
    private int mWARESOURCETYPE;

    // 在主线程里面处理消息
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // initViews runs on this same thread, so the message is handled only after it
                // returns, by which point videoView has been assigned.
                videoView.thumbImageView.setBackgroundResource(R.mipmap.bg_font_video);
            }
        }
    };

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The arguments must have been set, as newInstance does. Missing int entries read as 0.
        mVideoUrl = getArguments().getString(COURSE_BUNDEL);
        mWordId = getArguments().getString(COURSE_WORDID);
        mWAREID = getArguments().getInt(COURSE_WAREID, 0);
        mNAME = getArguments().getString(COURSE_NAME);
        mPACKAGEID = getArguments().getInt(COURSE_PACKAGEID, 0);
        mWARESOURCETYPE = getArguments().getInt(COURSE_WARESOURCETYPE);
        // Sends message 0 from a worker thread to set the thumbnail background.
        getFirstBitmap(2);
        ll_student_test = view.findViewById(R.id.ll_student_test);
        ll_student_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a word id, for example when the argument was absent or empty, a tap
                // sends no request.
                if (!TextUtils.isEmpty(mWordId)){
                    presenter.queryWriteVideo(mWordId);
                }
            }
        });
        videoView = view.findViewById(R.id.jz_course_video);
        // The player gets an empty title, and its fullscreen button is hidden on the next line.
        videoView.setUp(mVideoUrl, "");
        videoView.fullscreenButton.setVisibility(View.GONE);
        videoView.setTouchListener(new CustomerJZVideoView.OnTouchListener() {
            @Override
            public void onTouchListener() {
                visibleTopBottomView();
            }

            @Override
            public void onPlayListener() {
                // Sends the video address and the courseware fields taken from the arguments.
                presenter.queryStudying(mVideoUrl,mWAREID,mNAME,mPACKAGEID,mWARESOURCETYPE);
            }
        });

        // Both bar fields stay null when the host activity does not implement parentView;
        // visibleTopBottomView then does nothing.
        if (getActivity() instanceof parentView){
            rlVideoBottom = ((parentView) getActivity()).getParentRelativeLayout();
            zvtbVideoTitle = ((parentView) getActivity()).getParentZbbVideoTitleBar();
        }
    }
    /**
     * Creates the fragment and stores every value under the keys below; initViews reads them back
     * from the arguments.
     */
    public static ZbbCourseVideoFragment newInstance(String wordId, String videoUrl, int wareId, String name, int packageId, int wareSourceType) {
        ZbbCourseVideoFragment fragment = new ZbbCourseVideoFragment();
        Bundle args = new Bundle();
        args.putString(COURSE_BUNDEL, videoUrl);
        args.putString(COURSE_WORDID, wordId);
        args.putInt(COURSE_WAREID, wareId);
        args.putString(COURSE_NAME, name);
        args.putInt(COURSE_PACKAGEID, packageId);
        args.putInt(COURSE_WARESOURCETYPE, wareSourceType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Posts message 0 from a new thread. The catch also covers mHandler having been set to null by
     * onDestroy first.
     */
    private void getFirstBitmap(final int timeUs) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    // 控制隐藏或显示上下可视区域
    private void visibleTopBottomView() {
        // A GONE title bar becomes VISIBLE; VISIBLE or INVISIBLE becomes GONE.
        if (zvtbVideoTitle != null) {
            if (zvtbVideoTitle.getVisibility() == View.GONE) {
                zvtbVideoTitle.setVisibility(View.VISIBLE);
            } else {
                zvtbVideoTitle.setVisibility(View.GONE);
            }
        }
    }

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

    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (videoView != null) {
            // The null check covers a hide that happens before initViews has assigned videoView.
            videoView.goOnPlayOnPause();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zbb_course_video;
    }

    @Override
    protected CourseJzVideoPresenter createPresenter() {
        presenter = new CourseJzVideoPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroy() {
        // Drops queued messages so that none touch the views after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Argument keys shared by newInstance and initViews.
     */
    public static final String COURSE_BUNDEL = "VIDEO_URL";
    public static final String COURSE_WORDID = "COURSE_WORDID";
    public static final String COURSE_WAREID = "COURSE_WAREID";
    public static final String COURSE_NAME = "COURSE_NAME";
    public static final String COURSE_PACKAGEID = "COURSE_PACKAGEID";
    public static final String COURSE_WARESOURCETYPE = "COURSE_WARESOURCETYPE";

    /**
     * Implemented by the host activity to supply the title bar and bottom layout shared with this
     * fragment.
     */
    public interface parentView {
        ZbbVideoTitleBar getParentZbbVideoTitleBar();

        RelativeLayout getParentRelativeLayout();
    }

    @Override
    public void videoUrl(String wareUrl) {

        // mWAREID is sent as a string, so 12 becomes "12".
        Intent intent = new Intent(getContext(),ZbbTestFontVideoActivity.class);
        intent.putExtra("bundle_video",wareUrl);
        intent.putExtra("word_course_id",""+mWAREID);
        intent.putExtra("word_word_name",mNAME);
        startActivity(intent);
    }
}
