/*
 * Thin wrappers over android.util.Log; the one-argument d logs under the fixed tag.
 */
package com.jallatec.zbb.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "zbb";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
