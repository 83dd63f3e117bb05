/*
 * JZVD standard player subclass whose init hides the back button once the parent has set up its
 * controls; onInfo only forwards to the parent.
 */
package com.jallatec.zbb.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JZplayer extends JzvdStd {

    public JZplayer(Context context) {
        super(context);
    }

    public JZplayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton.setVisibility(GONE);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }
}
