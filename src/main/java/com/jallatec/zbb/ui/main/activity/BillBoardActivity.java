/*
 * Shows a two-page ranking screen: a TabLayout drives a NoScrollViewPager whose pages are a
 * PopularityFragment and a SelfDisciplineFragment. `initView` sets up the title bar, builds the
 * fragment list in tab order, attaches it through ZbbFragmentPageAdapter and then labels the tabs.
 * `createPresenter` builds a StudyPresenter for this view and also keeps it in a field. `onResume`
 * and `onPause` report the page lifecycle to MobclickAgent analytics.
 */
package com.jallatec.zbb.ui.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.fragment.PopularityFragment;
import com.jallatec.zbb.ui.main.fragment.SelfDisciplineFragment;
import com.jallatec.zbb.ui.main.presenter.StudyPresenter;
import com.jallatec.zbb.ui.main.view.IStudyView;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BillBoardActivity extends BaseMvpCompatActivity<StudyPresenter> implements IStudyView {
    @BindView(R.id.tl_study)
    TabLayout tlStudy;
    @BindView(R.id.vp_study_course)
    NoScrollViewPager vpStudyCourse;
    @BindView(R.id.ztb_title)
    ZbbTitleBar zmtMineTitle;
    private ArrayList<Fragment> pageList;

    private PopularityFragment popularityFragment;
    private SelfDisciplineFragment selfDisciplineFragment;

    private StudyPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated BillBoardActivity_ViewBinding, looking
        // views up in this activity's window.
        ButterKnife.bind(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // An analytics event is logged each time the view is initialized.
        MobclickAgent.onEvent(this, "event_home_bangdan");
        zmtMineTitle.setLeftIconCommonClickListener(this);
        zmtMineTitle.setTitleText("写字达人");
        // `setupWithViewPager` below rebuilds the tabs from the adapter's pages, so the labels are
        // applied only after that call.
        tlStudy.addTab(tlStudy.newTab());
        tlStudy.addTab(tlStudy.newTab());
        popularityFragment=new PopularityFragment();
        selfDisciplineFragment=new SelfDisciplineFragment();
        pageList = new ArrayList<>();
        // List order sets page order: index 0 is popularity and index 1 is self-discipline, and
        // the tab texts below rely on these indexes.
        pageList.add(popularityFragment);
        pageList.add(selfDisciplineFragment);

        FragmentManager manager = getSupportFragmentManager();
        ZbbFragmentPageAdapter adapter = new ZbbFragmentPageAdapter(manager, pageList);
        vpStudyCourse.setNoScroll(true);
        vpStudyCourse.setAdapter(adapter);
        vpStudyCourse.setCurrentItem(0);
        tlStudy.setupWithViewPager(vpStudyCourse);
        // `getTabAt(0)` and `getTabAt(1)` assume the adapter exposes exactly the two pages added
        // above; with fewer pages they would return null.
        tlStudy.getTabAt(0).setText("人气达人");
        tlStudy.getTabAt(1).setText("自律达人");
        // The indicator is drawn under the tab's content rather than across the full tab width.
        tlStudy.setTabIndicatorFullWidth(false);

    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_bill_board;
    }


    @Override
    protected StudyPresenter createPresenter() {
        presenter = new StudyPresenter(this);
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics session is paired with `MobclickAgent.onPause` in `onPause`, so the time
        // on this screen is measured between them.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
