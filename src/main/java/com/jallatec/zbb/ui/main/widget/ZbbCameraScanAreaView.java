/*
 * Draws a scan-line bitmap that moves down over the whole view and repeats. Each onDraw moves the
 * line SPEED pixels lower and schedules another redraw after 10 ms, so the animation runs for as
 * long as the view keeps being drawn. The view's size is taken from onMeasure into width and
 * height, which onDraw uses as the scan area.
 */
package com.jallatec.zbb.ui.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jallatec.zbb.R;

public class ZbbCameraScanAreaView  extends View {

    //扫描速度
    private final int SPEED = 8;

    /**
     * Hold the measured size; both stay 0 until the first onMeasure.
     */
    private Paint mPaint;
    //移动距离
    private int lineOffsetCount = 0;

    //角宽
    private int cornerWidth;
    //角长
    private int cornerLength;
    //视图宽高
    private int width;
    private int height;
    private Paint linePaint;

    public ZbbCameraScanAreaView(Context context) {
        this(context, null);
    }

    public ZbbCameraScanAreaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The transparent background lets whatever lies behind this view show through around the line.
     */
    public ZbbCameraScanAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(android.R.color.transparent);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure, when the measured size is set.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scan area is the full measured view, from (0,0) to (width,height).
        Rect rect = new Rect(0, 0, width, height);
        //画扫描线
        if (lineOffsetCount > rect.bottom - rect.top - dp2px(10)) {
            // Past the threshold the offset resets and nothing is drawn this frame. With height
            // 400 px and density 2 (10 dp = 20 px) the threshold is 380: an offset of 376 still
            // goes to the else branch, becomes 384 and draws rows 384 to 404, which the canvas
            // clips; on the next frame 384 > 380 resets it to 0.
            lineOffsetCount = 0;
        } else {
            lineOffsetCount += SPEED;
            Rect lineRect = new Rect();
            lineRect.left = rect.left;
            lineRect.top = rect.top + lineOffsetCount;
            lineRect.right = rect.right;
            // The line is 10 dp tall, starting at the current offset from the top.
            lineRect.bottom = rect.top + dp2px(10) + lineOffsetCount;
            Bitmap mLineBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.scanline)).getBitmap();
            // A null source rect stretches the whole bitmap to fill lineRect, so the line spans
            // the full view width.
            canvas.drawBitmap(mLineBitmap, null, lineRect, linePaint);
        }
        //只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(10,
                rect.left, rect.top,
                rect.right, rect.bottom);
    }

    /**
     * Converts dp to pixels with rounding: at density 1.5, 10 dp gives (int)(15 + 0.5) = 15 px; at
     * density 2 it gives 20 px.
     */
    private int dp2px(int dpValue) {
        final float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
