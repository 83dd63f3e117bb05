package com.jallatec.zbb.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order. The list is kept, not copied, so pages
 * added to it later show after notifyDataSetChanged.
 */
public class ZbbFragmentPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pageList;

    public ZbbFragmentPageAdapter(FragmentManager fm, List<Fragment> pageList) {
        super(fm);
        this.pageList = pageList;
    }

    @Override
    public Fragment getItem(int position) {
        return pageList.get(position);
    }

    @Override
    public int getCount() {
        return pageList.size();
    }
}
