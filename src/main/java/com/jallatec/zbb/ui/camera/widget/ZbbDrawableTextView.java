/*
 * A compound view that pairs an icon with a text label, inflated from a layout into this
 * RelativeLayout by every constructor. The setters forward straight to the two children found once
 * at inflation, so they work from the moment construction returns, and each changes only the child
 * it names.
 */
package com.jallatec.zbb.ui.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

public class ZbbDrawableTextView extends RelativeLayout {

    private ImageView mIvDrawableIcon;
    private TextView mTvDrawableText;

    public ZbbDrawableTextView(Context context) {
        this(context, null);
    }

    public ZbbDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_drawable_textview, this);
        mIvDrawableIcon = inflate.findViewById(R.id.iv_drawable_icon);
        mTvDrawableText = inflate.findViewById(R.id.tv_drawable_text);
    }

    /**
     * resid is a drawable resource id; setTextColor below takes a resolved color int, not a
     * resource id.
     */
    public void setTextDrawable(int resid){
        mIvDrawableIcon.setImageResource(resid);
    }
    public void setText(String content){
        mTvDrawableText.setText(content);
    }
    public void setTextColor(int color){
        mTvDrawableText.setTextColor(color);
    }
}
