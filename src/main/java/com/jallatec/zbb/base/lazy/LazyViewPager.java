/*
 * Puts ViewPager's touch handling behind a noScroll flag. When the flag is set, both the intercept
 * method and the touch method return false without calling ViewPager, so drags go to the children
 * and do not move pages.
 */
package com.jallatec.zbb.base.lazy;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off with setNoScroll(true); pages then change only
 * through setCurrentItem.
 */
public class LazyViewPager extends ViewPager {

    private boolean noScroll = false;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, the call short-circuits and ViewPager never sees the event.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
