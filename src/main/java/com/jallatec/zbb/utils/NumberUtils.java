package com.jallatec.zbb.utils;

public class NumberUtils {

    /**
     * A version name as a number for comparing: its digits in order, so "1.2.3" gives 123.
     */
    public static int getVersion(String version) {
        return Integer.parseInt(version.replaceAll("\\D", ""));
    }
}
