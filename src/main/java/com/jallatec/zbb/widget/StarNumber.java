/*
 * Draws the ImageView's picture first. Then, when setNumber has stored a positive value, it draws
 * a filled circle at the top-right corner with the number centred in white. The radius comes from
 * the text size, so the badge scales with the user's font setting.
 */
package com.jallatec.zbb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A star (or lollipop) icon with the number given drawn in its top right corner; 0 draws no
 * number.
 */
public class StarNumber extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;

    public StarNumber(Context context) {
        this(context, null);
    }

    public StarNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#FC7070"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 10sp to pixels: at a scaled density of 3 that is 30px.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (number <= 0) {
            return;
        }
        // With 30px text the radius is 24px, so the centre sits 24px in from the right and top
        // edges and the circle touches both.
        float radius = textPaint.getTextSize() * 0.8f;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this moves the baseline down by half the
        // glyph height and centres the digits on cy.
        canvas.drawText(String.valueOf(number), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
