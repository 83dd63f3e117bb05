package com.jallatec.zbb.utils;

import android.content.res.Resources;

public class CommonUtil {

    /**
     * dp to px with the screen's density; needs no context.
     */
    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
