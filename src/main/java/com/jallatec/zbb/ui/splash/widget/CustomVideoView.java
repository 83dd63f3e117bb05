package com.jallatec.zbb.ui.splash.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jallatec.zbb.ui.video.widget.CustomerVideoView;

/**
 * The splash screen's video view: the app's full-screen VideoView (CustomerVideoView), which
 * fills the space it is given instead of keeping the video's aspect ratio.
 */
public class CustomVideoView extends CustomerVideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
