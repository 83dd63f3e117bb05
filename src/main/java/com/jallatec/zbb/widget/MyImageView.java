/*
 * Measures the view at the width it is given and a height scaled by the drawable's intrinsic
 * aspect ratio. It falls back to the usual ImageView measuring when there is no drawable or no
 * positive intrinsic size.
 */
package com.jallatec.zbb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows a whole work page at the width it is given; the height follows the picture's aspect ratio.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounded up and ignores the height spec: 1080 wide with a 600×800 picture gives 1440, and
        // 1000 wide with 3×7 gives ceil(2333.3) = 2334.
        int height = (int) Math.ceil((float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}
