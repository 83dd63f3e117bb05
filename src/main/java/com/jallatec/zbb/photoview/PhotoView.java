package com.jallatec.zbb.photoview;

import android.content.Context;

/**
 * The app's PhotoView: the uk.co.senab.photoview one, with a click listener that hears taps
 * (that view takes all touches, so a plain click listener would never be called).
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        setOnViewTapListener(listener == null ? null : (view, x, y) -> listener.onClick(view));
    }
}
