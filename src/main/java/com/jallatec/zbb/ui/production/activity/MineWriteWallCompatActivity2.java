/*
 * Shows the user's works as two tabs, all works and works on the wall, each backed by a fragment
 * given packageId. initView asks the presenter for page 1 only to learn the total, and the tabs
 * and pager are built once setWriteWallListData answers. The first tab is labelled with that
 * total, and the second with a count read from shared preferences. The view fields are bound in
 * onCreate through ButterKnife.
 */
package com.jallatec.zbb.ui.production.activity;

import android.content.Intent;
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
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.jallatec.zbb.ui.production.fragment.MineWriteWallAllFragment;
import com.jallatec.zbb.ui.production.fragment.MineWriteWallUpFragment;
import com.jallatec.zbb.ui.production.presenter.WriteWallPresenter;
import com.jallatec.zbb.ui.production.view.IWriteWallView;
import com.jallatec.zbb.utils.ZbbSpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MineWriteWallCompatActivity2 extends BaseMvpCompatActivity<WriteWallPresenter> implements IWriteWallView {

    @BindView(R.id.ztb_title)
    ZbbTitleBar ztbTitle;
    @BindView(R.id.tl_study)
    TabLayout tlStudy;
    @BindView(R.id.vp_study_course)
    NoScrollViewPager vpStudyCourse;


    private String packageId;

    private ArrayList<Fragment> pageList;
    private MineWriteWallAllFragment mineWriteWallAllFragment;

    @Override
    protected WriteWallPresenter createPresenter() {
        // Assigns the base class's presenter field, which initView then uses.
        presenter = new WriteWallPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_write_wall_compat2;
    }

    @Override
    public void setCoutUpSuccess(Boolean isSuccess, int id) {

    }

    @Override
    protected void initIntentData(Intent intent) {
        super.initIntentData(intent);
        packageId = intent.getStringExtra("packageId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //统计
        MobclickAgent.onEvent(this, "mypage_myworks");
        ztbTitle.setLeftIconCommonClickListener(this);
        ztbTitle.setTitleText("我的作品");
        // The returned list is never shown; only the total in the reply is used to label the first
        // tab.
        presenter.queryMineWriteWallData(1,packageId,"");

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
    }

    @Override
    public void setWriteWallListData(List<ProductWallModel> data, int total) {
        // These two tabs do not survive, because setupWithViewPager below rebuilds the tab row
        // from the adapter's pages.
        tlStudy.addTab(tlStudy.newTab());
        tlStudy.addTab(tlStudy.newTab());
        pageList = new ArrayList<>();
        // Both fragments get the same packageId and differ by the first argument, "0" for all
        // works and "1" for works on the wall.
        pageList.add(MineWriteWallAllFragment.getInstance("0",packageId));
        pageList.add(MineWriteWallUpFragment.getInstance("1",packageId));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each call builds a fresh fragment list and adapter, so a repeated reply replaces the
        // pager's pages.
        ZbbFragmentPageAdapter adapter = new ZbbFragmentPageAdapter(supportFragmentManager, pageList);
        vpStudyCourse.setNoScroll(true);
        vpStudyCourse.setAdapter(adapter);
        vpStudyCourse.setCurrentItem(0);
        tlStudy.setupWithViewPager(vpStudyCourse);
        // Indices 0 and 1 exist only because setupWithViewPager has just created one tab per
        // fragment. For example, total 12 gives "全部作品（12）".
        tlStudy.getTabAt(0).setText("全部作品（" + total + "）");
        // The wall count comes from the saved "zbb_wall_count" value, defaulting to 0, and not
        // from this reply.
        tlStudy.getTabAt(1).setText("上墙作品（" + ZbbSpUtil.getSaveIntData("zbb_wall_count",0) + "）");
        tlStudy.setTabIndicatorFullWidth(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window; initView uses them, so they must
        // be bound before it runs.
        ButterKnife.bind(this);
    }

}
