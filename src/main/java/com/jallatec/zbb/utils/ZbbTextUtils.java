/*
 * Reads trimmed text from views and puts styled text into a TextView by wrapping a string in a
 * SpannableString with a colour, size or strikethrough span. Each styling method builds a fresh
 * span over [start, end) of the given string and replaces the view's text. Applying two of them in
 * turn therefore keeps only the last style, while the combined methods set two spans over the same
 * range at once. Colours are hex strings parsed by Color.parseColor, which throws
 * IllegalArgumentException for a format it does not accept.
 */
package com.jallatec.zbb.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.EditText;
import android.widget.TextView;

public class ZbbTextUtils {
    /**
     * Hex colour strings in the form Color.parseColor accepts.
     */
    public static final String COLOR_FC7070 = "#FC7070";
    public static final String COLOR_333333 = "#333333";

    public static String getContent(TextView tv) {
        // Leading and trailing whitespace is dropped, so a view holding only spaces gives "".
        return tv.getText().toString().trim();
    }

    public static String getContent(EditText et) {
        return et.getText().toString().trim();
    }

    public static void changeTextColor(String resource, String color, TextView tv) {
        SpannableString span = new SpannableString(resource);
        ForegroundColorSpan span_red = new ForegroundColorSpan(Color.parseColor(color));
        // The span covers the whole string; an empty resource gives a zero-length span.
        span.setSpan(span_red, 0, resource.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 改变文字颜色
     *
     * @param resource
     * @param color
     * @param start
     * @param end
     * @param tv
     */
    public static void changeTextColor(String resource, String color, int start, int end, TextView tv) {
        SpannableString span = new SpannableString(resource);
        ForegroundColorSpan span_red = new ForegroundColorSpan(Color.parseColor(color));
        // end is exclusive: "¥99" with start 0 and end 1 colours only "¥". setSpan throws
        // IndexOutOfBoundsException when start or end lies outside the string or end comes before
        // start.
        span.setSpan(span_red, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 添加删除线 不是添加到字符串中的
     *
     * @param resource
     * @param start
     * @param end
     * @param tv
     */
    public static void changeTextDeleteLine(String resource, int start, int end, TextView tv) {
        SpannableString span = new SpannableString(resource);
        // The strike is drawn by the span only, so the string itself keeps its original
        // characters.
        span.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 改变textview 字体大小
     *
     * @param resource
     * @param size
     * @param start
     * @param end
     * @param tv
     */
    public static void changeTextSize(String resource, int size, int start, int end, TextView tv) {
        // Passing true to AbsoluteSizeSpan makes size a dp value, so 16 gives 16dp text scaled by
        // screen density.
        SpannableString span = new SpannableString(resource);
        //设置字体大小
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    /**
     * 改变textview 字体大小
     *
     * @param resource
     * @param size
     * @param start
     * @param end
     */
    public static SpannableString changeTextSize(String resource, int size, int start, int end) {
        // Returns the span instead of setting it, so the caller can place it in any view or join
        // it with other text.
        SpannableString span = new SpannableString(resource);
        //设置字体大小
        span.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }


    public static void changeTextSizeAndColor(String resource, String color, int size, int start, int end, TextView tv) {
        SpannableString span = new SpannableString(resource);
        //设置字体颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        //设置字体大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        // Both spans share one range, so those characters take the colour and the size together.
        span.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

    public static void changeTextDeleteAndColor(String resource, String color, int size, int start, int end, TextView tv) {
        SpannableString span = new SpannableString(resource);
        //设置字体颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));
        //添加删除线
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Colour and strikethrough share one range, so the struck characters are also recoloured.
        span.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(strikethroughSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(span);
    }

}
