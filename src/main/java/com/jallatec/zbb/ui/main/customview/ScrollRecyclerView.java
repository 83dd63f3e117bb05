package com.jallatec.zbb.ui.main.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list inside a ScrollLayout. While it shows its first row at the top, a downward drag
 * closes the ScrollLayout instead of scrolling the list.
 */
public class ScrollRecyclerView extends RecyclerView {

    public ScrollRecyclerView(Context context) {
        super(context);
    }

    public ScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollTop() {
        return !canScrollVertically(-1);
    }
}
