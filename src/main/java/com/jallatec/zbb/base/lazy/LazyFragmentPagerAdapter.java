package com.jallatec.zbb.base.lazy;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment pager adapter for LazyViewPager pages.
 */
public abstract class LazyFragmentPagerAdapter extends FragmentPagerAdapter {

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Marks a page (or its host) that loads its content only when shown.
     */
    public interface Laziable {
    }
}
