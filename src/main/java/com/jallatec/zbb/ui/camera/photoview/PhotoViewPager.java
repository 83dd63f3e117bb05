/*
 * Adds nothing to its parent pager: both constructors pass straight through, and the (Context,
 * AttributeSet) one lets the view be inflated from a layout.
 */
package com.jallatec.zbb.ui.camera.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The photo dialog's pager; the same as base.lazy.PhotoViewPager.
 */
public class PhotoViewPager extends com.jallatec.zbb.base.lazy.PhotoViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
