package com.jallatec.zbb.utils;

import android.text.TextUtils;

import java.util.List;

public class Utils {

    /**
     * The items joined with commas, e.g. [a, b] gives "a,b".
     */
    public static String listToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
