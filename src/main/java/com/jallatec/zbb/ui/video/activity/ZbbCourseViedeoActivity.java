/*
 * Fullscreen course video screen that pairs a view pager of video fragments with a horizontal
 * strip of course thumbnails. fragmentIndex is the shared cursor: a thumbnail tap or the previous
 * button changes it, moves the pager there and calls setWordBg to highlight the strip at the same
 * position and scroll to it. Through the parentView interface it gives child fragments its bottom
 * bar and title bar. On start it asks the presenter for watcher data, which comes back in
 * watcherData and is written into the title bar.
 */
package com.jallatec.zbb.ui.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.base.lazy.LazyFragmentPagerAdapter;
import com.jallatec.zbb.base.lazy.LazyViewPager;
import com.jallatec.zbb.title.ZbbVideoTitleBar;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.production.activity.ProductDialogActivity;
import com.jallatec.zbb.ui.video.adapter.WordFontImgListAdapter;
import com.jallatec.zbb.ui.video.fragment.ZbbCourseVideoFragment;
import com.jallatec.zbb.ui.video.model.CourseWatcherModel;
import com.jallatec.zbb.ui.video.presenter.CourseVideoPresenter;
import com.jallatec.zbb.ui.video.view.ICourseVideoView;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZbbCourseViedeoActivity extends BaseMvpCompatActivity<CourseVideoPresenter> implements ViewPager.OnPageChangeListener, LazyFragmentPagerAdapter.Laziable, ZbbCourseVideoFragment.parentView, ICourseVideoView {

    public static final String VIDEO_TITLE = "video_title";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_THUMB = "video_thum";
    public static final String VIDEO_LIST_DATA = "video_data";
    public static final String VIDEO_BUNDLE_DATA = "video_bundle_data";
    public static final String VIDEO_BUNDLE = "video_bundle";

    @BindView(R.id.zvtb_video_title)
    ZbbVideoTitleBar zvtbVideoTitle;

    @BindView(R.id.pb_video_play_progress)
    ProgressBar pbVideoPlayProgress;
    @BindView(R.id.iv_next_video)
    ImageView ivNextVideo;
    @BindView(R.id.iv_pre_video)
    ImageView ivPreVideo;
    @BindView(R.id.rl_video_bottom)
    RelativeLayout rlVideoBottom;
    @BindView(R.id.vp_course_video_list)
    LazyViewPager viewPager;
    @BindView(R.id.horizon_listview)
    RecyclerView horizonListview;

    @BindView(R.id.rl_video_upload)
    RelativeLayout rlVideoUpload;

    /**
     * Index of the current video in both the pager and the thumbnail strip; it starts at 0 and the
     * previous button never takes it below 0.
     */
    private int fragmentIndex = 0;
    /**
     * Fragments shown by the pager; this list is handed to the page adapter in initView.
     */
    private ArrayList<Fragment> pageList = new ArrayList<>();
    private ZbbFragmentPageAdapter pageAdapter;

    private WordFontImgListAdapter hListViewAdapter;
    /**
     * Backing list for the thumbnail strip, handed to its adapter in initView.
     */
    private List<String> coursePicList = new ArrayList<>();
    private List<String> courseVideoList = new ArrayList<>();
    private List<String> courseWordIdList = new ArrayList<>();
    private List<String> courseWordNameList = new ArrayList<>();
    private boolean isMute;
    private int courseWareId;
    private Integer coursewareSourceType;
    private int packageId;

    @Override
    protected CourseVideoPresenter createPresenter() {
        presenter = new CourseVideoPresenter(this);
        return presenter;
    }


    @Override
    protected void initIntentData(Intent intent) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//强制为全屏

        zvtbVideoTitle.setLeftIconCommonClickListener(this);

        //初始化横向滚轮RecycleView
        hListViewAdapter = new WordFontImgListAdapter();
        hListViewAdapter.setList(coursePicList);
        hListViewAdapter.setOnItemClickListener(new WordFontImgListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap updates the index, the pager and the highlight together; true makes the
                // pager move with a smooth scroll.
                fragmentIndex = position;
                viewPager.setCurrentItem(fragmentIndex, true);
                setWordBg();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizonListview.setLayoutManager(linearLayoutManager);
        horizonListview.setAdapter(hListViewAdapter);
        // Highlights index 0 at start, before any data has arrived.
        setWordBg();

        viewPager.setNoScroll(true);
        viewPager.addOnPageChangeListener(this);
        FragmentManager fm = getSupportFragmentManager();
        pageAdapter =
                new ZbbFragmentPageAdapter(fm, pageList);
        viewPager.setAdapter(pageAdapter);

        // Requests watcher data once per initView; the reply arrives through watcherData.
        presenter.queryWatcherNum();
    }

    /**
     * 上传、下一个，上一个
     *
     * @param v
     */
    @OnClick({R.id.iv_pre_video, R.id.rl_video_upload, R.id.iv_next_video})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_pre_video:
                // At index 0 a toast appears and nothing moves, so the index never goes negative.
                if (fragmentIndex == 0) {
                    ToastUtils.show("当前已是第一个视频");
                } else {
                    // Decrements first so the pager and the highlight both use the new index; from
                    // 2, for example, both move to 1.
                    --fragmentIndex;
                    viewPager.setCurrentItem(fragmentIndex, true);
                    setWordBg();
                }
                break;
            case R.id.iv_next_video:
                break;
            case R.id.rl_video_upload://上传作品
                // Opens the upload screen sliding in from the bottom; the 0 gives this screen's
                // exit no animation.
                startActivity(new Intent(ZbbCourseViedeoActivity.this, ProductDialogActivity.class));//课件 作品上传
                overridePendingTransition(R.anim.bottom_in, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //设置高亮
    private void setWordBg() {
        // Sets the selected index, then refreshes all items so both the old and the new highlight
        // redraw, then smooth-scrolls so the selected thumbnail is in view.
        hListViewAdapter.setSelectIndex(fragmentIndex);
        hListViewAdapter.notifyDataSetChanged();
        horizonListview.smoothScrollToPosition(fragmentIndex);
    }

    @Override
    public RelativeLayout getParentRelativeLayout() {
        // Returned through the parentView interface so a child video fragment can reach the bottom
        // bar; the title bar getter below does the same for the title bar.
        return rlVideoBottom;
    }

    @Override
    public ZbbVideoTitleBar getParentZbbVideoTitleBar() {
        return zvtbVideoTitle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_zbb_course_viedeo;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 请求服务端
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void watcherData(CourseWatcherModel courseWatcherModel) {
        // A null model leaves the title bar as it is; avatars are replaced only for a non-empty
        // list, while the count text is set whenever a model is present, e.g. a watch number of 12
        // becomes 12, a space and the fixed suffix.
        if (courseWatcherModel != null) {
            if (courseWatcherModel.getWatchTogether() != null && courseWatcherModel.getWatchTogether().size() > 0) {
                zvtbVideoTitle.setWatcherHead(courseWatcherModel.getWatchTogether());
            }
            zvtbVideoTitle.setWatcherCount(courseWatcherModel.getWatchNum() + " 人正在跟你一起上课");
        }
    }
}
