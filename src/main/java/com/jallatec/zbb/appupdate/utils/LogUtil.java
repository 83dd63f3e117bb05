package com.jallatec.zbb.appupdate.utils;

import android.util.Log;

/**
 * Error log that DownloadManager turns on or off with UpdateConfiguration.setEnableLog.
 */
public class LogUtil {

    private static boolean enable = true;

    public static void enable(boolean enable) {
        LogUtil.enable = enable;
    }

    public static void e(String tag, Object msg) {
        if (enable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
