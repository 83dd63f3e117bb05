/*
 * Keeps each gesture for this list from touch-down on, and hands it back to the parent once the
 * finger has moved further vertically than horizontally from where it went down. The down position
 * is kept in two fields between events. Every event still reaches RecyclerView's own dispatch.
 */
package com.jallatec.zbb.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A horizontal list inside a vertically scrolling page: horizontal drags stay with this list,
 * vertical drags go back to the page.
 */
public class HorizontalRecycleview extends RecyclerView {
    private float downX;
    private float downY;

    public HorizontalRecycleview(Context context) {
        super(context);
    }

    public HorizontalRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent from taking the gesture before any movement has been seen.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Measured from the down point, not the last move. After a drag of 30 right and 40
                // down, dy > dx and the parent may intercept again, and nothing here claims the
                // gesture back before the next down.
                if (dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
