/*
 * Converts a dp value to pixels for the update package by passing it to DisplayUtil.dip2px
 * unchanged.
 */
package com.jallatec.zbb.appupdate.utils;

import android.content.Context;

import com.jallatec.zbb.utils.DisplayUtil;

public class DensityUtil {

    /**
     * Same as DisplayUtil.dip2px.
     */
    public static int dip2px(Context context, float dpValue) {
        return DisplayUtil.dip2px(context, dpValue);
    }
}
