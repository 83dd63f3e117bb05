/*
 * Shows a titled screen with two tabs linked to a pager that holds two child course fragments.
 * initViews builds the pages and tabs, records an analytics event and registers the fragment with
 * the default EventBus, and onDestroy unregisters it. While registered, an event with code 4003
 * delivered on the main thread moves the pager back to the first page. onResume and onPause report
 * to the analytics agent for session timing.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.fragment.BaseLazyLoadMvpFragment;
import com.jallatec.zbb.eventbus.EventMessage;
import com.jallatec.zbb.title.ZbbMineTitle;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.presenter.StudyPresenter;
import com.jallatec.zbb.ui.main.view.IStudyView;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习中心
 */
public class StudyFragment extends BaseLazyLoadMvpFragment<StudyPresenter> implements IStudyView{
    /**
     * The three view fields are assigned by StudyFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.zmt_mine_title)
    ZbbMineTitle zmtMineTitle;
    @BindView(R.id.tl_study)
    TabLayout tlStudy;
    @BindView(R.id.vp_study_course)
    NoScrollViewPager vpStudyCourse;
    /**
     * The same object createPresenter returns to the base class, kept here for direct access.
     */
    private StudyPresenter presenter;
    /**
     * Page order fixes tab order: index 0 is MineCourseFragment and index 1 is ZbbCourseFragment.
     */
    private ArrayList<Fragment> pageList;
    private MineCourseFragment mineCourseFragment;
    private ZbbCourseFragment zbbCourseFragment;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        zmtMineTitle.setTitleName("\u8bfe\u7a0b\u5b66\u4e60");// 课程学习
        MobclickAgent.onEvent(getActivity(), "event_home_xiezi");
        EventBus.getDefault().register(this);
        tlStudy.addTab(tlStudy.newTab());
        tlStudy.addTab(tlStudy.newTab());
        mineCourseFragment = new MineCourseFragment();
        zbbCourseFragment = new ZbbCourseFragment();
        pageList = new ArrayList<>();
        pageList.add(mineCourseFragment);
        pageList.add(zbbCourseFragment);
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        ZbbFragmentPageAdapter pageAdapter = new ZbbFragmentPageAdapter(fragmentManager, pageList);
        vpStudyCourse.setNoScroll(true);
        vpStudyCourse.setAdapter(pageAdapter);
        vpStudyCourse.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and the
        // current page in step.
        tlStudy.setupWithViewPager(vpStudyCourse);
        // Labels are set after setupWithViewPager, and getTabAt(0) and getTabAt(1) are non-null
        // only because pageList has two entries.
        tlStudy.getTabAt(0).setText("\u6211\u7684\u8bfe\u7a0b");
        tlStudy.getTabAt(1).setText("\u6311\u9009\u8bfe\u7a0b");
        tlStudy.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
    }

    /**
     * Delivered on the main thread because it changes the pager. A null message is skipped and any
     * code other than 4003 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventMessage eventMessage) {
        if (eventMessage != null) {
            int code = eventMessage.getCode();
            switch (code) {
                case 4003:// 切回“我的课程”页
                    vpStudyCourse.setCurrentItem(0);
                    break;
            }
        }
    }

    @Override
    protected StudyPresenter createPresenter() {
        presenter = new StudyPresenter(this);
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());       //统计时长

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study;
    }
}
