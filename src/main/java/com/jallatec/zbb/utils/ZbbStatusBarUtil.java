/*
 * Paints the status bar with a color resource and, from Android M on, picks dark or light status
 * bar icons by that color's luminance. It does nothing below Lollipop or when changeColor is
 * false.
 */
package com.jallatec.zbb.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ZbbStatusBarUtil {

    /**
     * With changeColor set, paints the status bar with the color resource; its icons turn dark
     * on a light color and stay light on a dark one.
     */
    public static void setStatusBarMode(Activity activity, boolean changeColor, int colorId) {
        if (!changeColor || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = ContextCompat.getColor(activity, colorId);
        Window window = activity.getWindow();
        // Translucent status must be cleared and system bar backgrounds enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Luminance above 0.5 counts as light, so white (1.0) gets dark icons while a dark
            // color clears the flag and keeps light icons. The masking keeps the other visibility
            // flags unchanged.
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
