/*
 * Forwards dp-to-pixel conversion to DisplayUtil, rounding to the nearest pixel.
 */
package com.jallatec.zbb.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Same as DisplayUtil.dip2px.
     */
    public static int dpToPxInt(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
