/*
 * An ImageView that, once it has a drawable, takes the width its parent offers and sets its height
 * from stored original dimensions, so the picture keeps its aspect ratio.
 */
package com.jallatec.zbb.ui.BuyGoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {
    private int width;//图片的原始宽度
    private int hight;//图片的原始高度

    /**
     * 为自定义的图片转载设置图片原始宽高
     */
    public void setopusCommentPics(int width, int hight) {
        this.width = width;
        this.hight = hight;
        invalidate();
    }

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a drawable the normal measuring applies. With one, a 1080 px width and an
        // 800x600 original give ceil(1080*600/800) = 810 px of height.
        if (getDrawable() != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // 设置ImageView的高度
            int height = (int) Math.ceil((float) width * (float) this.hight / (float) this.width);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
