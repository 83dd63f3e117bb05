/*
 * Shows the user's lollipop balance, with the remaining count read from saved preferences and the
 * lifetime total filled in once the presenter returns detail info. Below it, two tabs hold
 * MingXiFragment pages in a NoScrollViewPager: the first, labelled 收入, gets argument 1, and the
 * second, labelled 支出, gets argument 0. The presenter reports back through setlollipopDetailInfo.
 */
package com.jallatec.zbb.ui.BuyGoods.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseMvpCompatActivity;
import com.jallatec.zbb.title.ZbbBackTitle;
import com.jallatec.zbb.ui.BuyGoods.fragment.MingXiFragment;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopDetailInfoBean;
import com.jallatec.zbb.ui.BuyGoods.presenter.MingXiPresenter;
import com.jallatec.zbb.ui.BuyGoods.view.IMingxiView;
import com.jallatec.zbb.ui.main.adapter.ZbbFragmentPageAdapter;
import com.jallatec.zbb.ui.main.widget.NoScrollViewPager;
import com.jallatec.zbb.utils.StatusBarUtil;
import com.jallatec.zbb.utils.ZbbSpUtil;

import java.util.ArrayList;

public class BangBangMingxiActivity extends BaseMvpCompatActivity<MingXiPresenter> implements IMingxiView {

    private ArrayList<Fragment> pageList;

    private MingXiFragment mingXiFragment;

    @BindView(R.id.ztb_title)
    ZbbBackTitle ztbTitle;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.tl_study)
    TabLayout tlStudy;
    @BindView(R.id.vp_minxi_course)
    NoScrollViewPager vpMinxiCourse;
    private MingXiPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        StatusBarUtil.setStatusBar(this);

        ztbTitle.setIconOnClickListener(this);

        // Appending "" turns the int into a String; TextView.setText(int) would instead look it up
        // as a string resource id. A missing preference shows 0.
        tvShengyu.setText(ZbbSpUtil.getSaveIntData("lollipopNum",0)+"");

        // The result comes back asynchronously through setlollipopDetailInfo, which fills in the
        // cumulative total.
        presenter.queryLollipopDetailInfo(1,0);

        tlStudy.addTab(tlStudy.newTab());
        tlStudy.addTab(tlStudy.newTab());

        pageList = new ArrayList<>();
        // Page order sets tab order: the fragment built with 1 becomes tab 0 and the one built
        // with 0 becomes tab 1.
        pageList.add(MingXiFragment.getInstance(1));
        pageList.add(MingXiFragment.getInstance(0));

        FragmentManager fragmentManager = getSupportFragmentManager();
        ZbbFragmentPageAdapter adapter = new ZbbFragmentPageAdapter(fragmentManager, pageList);

        vpMinxiCourse.setNoScroll(true);
        vpMinxiCourse.setAdapter(adapter);
        vpMinxiCourse.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the labels below are set
        // after it or they would be replaced.
        tlStudy.setupWithViewPager(vpMinxiCourse);

        //设置选项卡文字
        tlStudy.getTabAt(0).setText("收入");
        tlStudy.getTabAt(1).setText("支出");

        //在此处设置是否全部铺满
        tlStudy.setTabIndicatorFullWidth(false);


    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bang_bang_mingxi;
    }


    @Override
    protected MingXiPresenter createPresenter() {
        presenter = new MingXiPresenter(this);
        return presenter;
    }

    @Override
    public void setlollipopDetailInfo(LollipopDetailInfoBean information) {
        //累计获得 = 剩余数量 + 已使用数量
        tvLeiji.setText("累计获得:"+(ZbbSpUtil.getSaveIntData("lollipopNum",0)+information.getUseNum()));

    }
}
