package com.jallatec.zbb.utils;

import java.util.List;

public class ArrayUtils {

    /**
     * True for a null or empty list.
     */
    public static boolean listIsNull(List<?> list) {
        return list == null || list.isEmpty();
    }
}
