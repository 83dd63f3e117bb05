/*
 * VideoView whose measured size fills the space its parent offers, instead of sizing to the video.
 */
package com.jallatec.zbb.ui.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/*
 * 继承VideoView　设置全屏
 */

public class CustomerVideoView extends VideoView {
    public CustomerVideoView(Context context) {
        super(context);
    }

    public CustomerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // getDefaultSize with 0 returns the spec size for EXACTLY and AT_MOST modes and 0 for
        // UNSPECIFIED, so an AT_MOST 1080 width measures as 1080 whatever the video's aspect
        // ratio.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // An onMeasure override must call setMeasuredDimension, because super.onMeasure is not
        // called here.
        setMeasuredDimension(width, height);
    }
}
