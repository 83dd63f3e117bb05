/*
 * A title bar that shows only a title text, inflated into this RelativeLayout. Taps on the title
 * go through a fixed handler to a listener stored in a field, so the listener can be set or
 * replaced after construction. The title's text and color are set directly on the view.
 */
package com.jallatec.zbb.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * 统一标题工具
 */
public class ZbbMineTitle extends RelativeLayout {

    private TextView mTitleName;
    private View.OnClickListener headListener;
    private View.OnClickListener rightListener;

    public ZbbMineTitle(Context context) {
        this(context, null);
    }

    public ZbbMineTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMineTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_mine_titlebar, this);
        mTitleName = (TextView) inflate.findViewById(R.id.tv_mine_title_name);
        // The handler is attached once here and reads headListener at tap time, so a null listener
        // means the tap is ignored.
        mTitleName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headListener != null) {
                    headListener.onClick(view);
                }
            }
        });

    }


    /**
     * 设置标题的点击事件
     * @param listener
     */
    public void setTitleOnClickListener(OnClickListener listener){
        // Replaces any earlier title listener; the new one takes effect on the next tap.
        headListener = listener;
    }

    /**
     * 设置标题内容
     *
     * @param name
     */
    public void setTitleName(String name) {
        mTitleName.setText(name);
    }

    public void setTitleRightImg(int img) {
    }

    /**
     * 设置右边icon图标的点击事件
     *
     * @param rightListener
     */
    public void setRightIconOnClickListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * 设置标题title文本颜色
     * @param color
     */
    public void  setTitleTextColor(int color){
        mTitleName.setTextColor(color);
    }


}
