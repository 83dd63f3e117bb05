package com.jallatec.zbb.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jallatec.zbb.base.lazy.LazyViewPager;

/**
 * A LazyViewPager under the name the layouts use: swiping can be switched off
 * (setNoScroll(true)); pages then change only through setCurrentItem, as from tabs.
 */
public class NoScrollViewPager extends LazyViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
