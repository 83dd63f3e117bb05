/*
 * Debug logging for the tracking package. It writes to Logcat only when
 * ZbbBuilder.isChangeEnvironmentState returns true and otherwise drops the message. A null message
 * is logged as the text "null", so callers need no null check before logging.
 */
package com.jallatec.zbb.pb;

import android.util.Log;

import com.jallatec.zbb.utils.ZbbBuilder;

public class PBLogger {

    /**
     * 内部工具类，用于生产和测试环境判定
     *
     * @param tag
     * @param string
     */
    public static void logWrite(String tag, String string) {

        if (!ZbbBuilder.isChangeEnvironmentState()) {
            return;
        }

        // 正常数据依赖json 结构，不存在null的问题， 如遇该问题，请mock 一个对象调用
        if (string == null) {
            Log.d(tag, "null");
            return;
        }

        Log.d(tag, "logWrite:" + string);
    }

    /**
     * 内部工具类，用于生产和测试环境判定
     */
    public static void logError(String tag, String error) {

        if (!ZbbBuilder.isChangeEnvironmentState()) {
            return;
        }

        // 正常数据依赖json 结构，不存在null的问题， 如遇该问题，请mock 一个对象调用
        if (error == null) {
            Log.e(tag, "null");
            return;
        }
        Log.e(tag, error);
    }
}
