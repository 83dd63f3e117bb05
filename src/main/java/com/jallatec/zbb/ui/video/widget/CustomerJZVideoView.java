/*
 * Extends the JZ standard player so that an owner can react to screen taps and to playback
 * starting. Both hooks call the optional listener first and then the base behaviour, so the
 * player's own UI toggling and playing-state handling still run.
 */
package com.jallatec.zbb.ui.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/*
 * 自定义点击监听
 */

public class CustomerJZVideoView extends JzvdStd {
    public interface OnTouchListener {

        void onTouchListener();

        void onPlayListener();
    }

    public CustomerJZVideoView(Context context) {
        super(context);
    }

    public CustomerJZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Optional; with no listener set, both overrides only run the base class behaviour.
     */
    private OnTouchListener touchListener;

    @Override
    public void onClickUiToggle() {
        if (touchListener != null) {
            touchListener.onTouchListener();
        }
        super.onClickUiToggle();
    }

    public void setTouchListener(OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onStatePlaying() {
        if (touchListener != null) {
            // Fires whenever the base player reports the playing state, before its own handling.
            touchListener.onPlayListener();
        }
        super.onStatePlaying();
    }
}
