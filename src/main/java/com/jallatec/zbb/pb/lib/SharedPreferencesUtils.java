package com.jallatec.zbb.pb.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracking SDK's own preferences file; init must run before the first get or set.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "pb_sdk";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
