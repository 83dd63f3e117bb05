package com.jallatec.zbb.utils;

public class NumberUtils {

    /**
     * A version name as a number for comparing: its digits in order, so "1.2.3" gives 123,
     * with missing parts counted as zero, so "2.0" gives 200.
     */
    public static int getVersion(String version) {
        String digits = version.replaceAll("\\D", "");
        for (int i = version.split("\\.").length; i < 3; i++) {
            digits += "0";
        }
        return Integer.parseInt(digits);
    }
}
