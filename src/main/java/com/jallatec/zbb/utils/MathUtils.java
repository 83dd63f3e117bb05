package com.jallatec.zbb.utils;

import java.util.regex.Pattern;

public class MathUtils {

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isChinaPhoneLegal(String str) {
        return str != null && Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * True when every character is a Chinese character.
     */
    public static boolean isChinaWord(String str) {
        return str != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", str);
    }
}
