package com.jallatec.zbb.utils;

public class FastClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this click comes within a second of the last one that was let through; such a
     * click should be ignored.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
