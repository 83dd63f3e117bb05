package com.jallatec.zbb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Formats the date with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String dateToString(Date date, String formatType) {
        return new SimpleDateFormat(formatType).format(date);
    }
}
