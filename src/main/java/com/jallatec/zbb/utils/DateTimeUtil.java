/*
 * Turns a past Date into a coarse "time ago" label. It compares the distance from now against
 * year, month, day, hour and minute thresholds, largest first.
 */
package com.jallatec.zbb.utils;

import java.util.Date;

public class DateTimeUtil {

    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * Months count as 31 days, so a year here is 372 days; a date 40 days back gives 1个月前.
     */
    private static final long MONTH = 31 * DAY;
    private static final long YEAR = 12 * MONTH;

    /**
     * How long ago the date was, in words: 刚刚, N分钟前, N小时前, N天前, N个月前, N年前.
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // A future date gives a negative diff that passes no threshold, so it yields 刚刚. Each
        // division truncates, so 150 minutes gives 2小时前.
        long diff = new Date().getTime() - date.getTime();
        if (diff > YEAR) {
            return (diff / YEAR) + "年前";
        }
        if (diff > MONTH) {
            return (diff / MONTH) + "个月前";
        }
        if (diff > DAY) {
            return (diff / DAY) + "天前";
        }
        if (diff > HOUR) {
            return (diff / HOUR) + "小时前";
        }
        if (diff > MINUTE) {
            return (diff / MINUTE) + "分钟前";
        }
        return "刚刚";
    }
}
