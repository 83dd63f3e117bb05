package com.jallatec.zbb.utils;

import android.app.Activity;

import com.jallatec.zbb.R;

public class StatusBarUtil {

    /**
     * The app's usual status bar: white with dark icons.
     */
    public static void setStatusBar(Activity activity) {
        ZbbStatusBarUtil.setStatusBarMode(activity, true, R.color.color_white);
    }
}
