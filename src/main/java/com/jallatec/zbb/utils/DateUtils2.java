package com.jallatec.zbb.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date helpers for the server's "yyyy-MM-dd HH:mm:ss" time strings.
 */
public class DateUtils2 {

    /**
     * The year-month-day part of a server time, e.g. "2020-05-01 08:30:00" gives "2020-05-01".
     * A string that does not start with a date is returned as it is.
     */
    public static String getYMD_1(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
            return new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The current time as yyyyMMddHHmmss, for file names.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /**
     * Whether the time's date part is today's date on this device.
     */
    public static boolean isToday(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.format(format.parse(time)).equals(format.format(new Date()));
        } catch (ParseException e) {
            return false;
        }
    }
}
