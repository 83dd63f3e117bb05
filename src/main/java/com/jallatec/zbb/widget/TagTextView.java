/*
 * Builds a spannable string in which each tag is covered by a TagSpan and followed by a space,
 * then the content, and sets it as the text. TagSpan replaces its characters when the layout
 * measures and draws them. getSize reserves the width of the tag text at 80% size plus padding on
 * both sides. draw paints a rounded box of that same width, centred on the line's glyphs, with the
 * smaller text inside it.
 */
package com.jallatec.zbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import java.util.List;

/**
 * Text led by small rounded tags, such as 默认 before an address. The tags flow with the text.
 */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty tag list shows the content alone.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            // The span is exclusive at both ends, so text added next to a tag does not widen it.
            // The trailing space stays outside the span and is drawn as normal text.
            int start = builder.length();
            builder.append(tag);
            builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        builder.append(content);
        setText(builder);
    }

    /**
     * Draws its text smaller, in white, on a rounded orange background.
     */
    private class TagSpan extends ReplacementSpan {
        /**
         * Read when the span is created, through the enclosing view's resources. The 4dp padding
         * is 12px at density 3.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 4 * density;

        private Paint tagPaint(Paint paint) {
            // A copy, so the smaller size and the later white colour never touch the paint the
            // TextView itself uses.
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * 0.8f);
            return tagPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Must return the same width that draw paints, or the text after the tag would overlap
            // it or leave a gap. fm is left unchanged, so the line height follows the normal text.
            return (int) (tagPaint(paint).measureText(text, start, end) + padding * 2);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Paint tagPaint = tagPaint(paint);
            float width = tagPaint.measureText(text, start, end) + padding * 2;
            Paint.FontMetrics fm = tagPaint.getFontMetrics();
            // Centre of the surrounding text's glyphs; ascent is negative, so this lies above the
            // baseline y.
            float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
            // The box is as tall as the smaller text's ascent-to-descent span and centred on the
            // same point, so it stays inside the line.
            float height = fm.descent - fm.ascent;
            RectF rect = new RectF(x, centerY - height / 2, x + width, centerY + height / 2);
            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(Color.parseColor("#FFB22C"));
            canvas.drawRoundRect(rect, 2 * density, 2 * density, bgPaint);
            tagPaint.setColor(Color.WHITE);
            // Text starts one padding in from the box's left edge and is centred on centerY the
            // same way the box is.
            canvas.drawText(text, start, end, x + padding, centerY - (fm.ascent + fm.descent) / 2, tagPaint);
        }
    }
}
