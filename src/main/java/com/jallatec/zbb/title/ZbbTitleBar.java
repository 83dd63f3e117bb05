/*
 * A title bar with a back icon, a title, a right-hand text button and a right icon, inflated into
 * this LinearLayout. At construction both right-hand views get fixed click handlers that forward
 * to separate listener fields, so each listener can be set or swapped later. The other setters
 * style or show single child views, and the back icon can be wired to finish an activity.
 */
package com.jallatec.zbb.title;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;

/**
 * 统一标题工具
 */
public class ZbbTitleBar extends LinearLayout {

    private RelativeLayout mRlTitle;
    private ImageView mTBIvBack;
    private TextView mTBTvMid;
    private TextView mTBTvRight;
    private ImageView mTBIvRight;
    /**
     * Listener for the right text; the right icon has its own field below, so the two views never
     * share a handler.
     */
    private View.OnClickListener rightListener;
    private View.OnClickListener rightIconListener;

    public ZbbTitleBar(Context context) {
        this (context,null);
    }

    public ZbbTitleBar(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ZbbTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView (context,attrs);
    }


    private void initView(Context context,AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        mRlTitle = (RelativeLayout) inflate.findViewById(R.id.rl_title);
        mTBIvBack = (ImageView)inflate.findViewById(R.id.iv_title_back);
        mTBTvMid = (TextView)inflate.findViewById(R.id.tv_title_text);
        mTBTvRight = (TextView)inflate.findViewById(R.id.tv_title_right);
        mTBIvRight = (ImageView)inflate.findViewById(R.id.iv_title_right);
        // Both right-hand handlers check their listener at tap time; a null listener makes the tap
        // a no-op.
        mTBTvRight.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                if (rightListener != null) {
                    rightListener.onClick(view);
                }
            }
        });

        mTBIvRight.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                if(rightIconListener != null){
                    rightIconListener.onClick(view);
                }
            }
        });

    }


    /**
     * 不展示左侧返回icon
     */
    public void setBackIconGone(){
        // GONE removes the back icon from layout so it takes no space; nothing here shows it
        // again.
        mTBIvBack.setVisibility(GONE);
    }

    /**
     * 设置标题的背景
     * @param resId
     */
    public void setBackgroudResource(int resId){
        // Background setters act on the inner title container, not on this LinearLayout.
        mRlTitle.setBackgroundResource(resId);
    }
    /**
     * 设置标题的背景
     * @param color
     */
    public void setBackgroudColor(int color){
        mRlTitle.setBackgroundColor(color);
    }
    /**
     * 设置标题的背景
     * @param drawable
     */
    public void setBackgroudColor(Drawable drawable){
        mRlTitle.setBackground(drawable);
    }



    /**
     * 设置返回的icon
     *
     * @param res
     */
    public void setBackIconResource(int res){
        mTBIvBack.setImageResource(res);
    }

    /**
     * 设置返回键是finish
     *
     * @param activity
     */
    public void setLeftIconCommonClickListener(Activity activity){
        // Each call replaces the back icon's listener, and the listener keeps a reference to the
        // activity.
        mTBIvBack.setOnClickListener((view)-> activity.finish());
    }

    /**
     * 设置标题
     *
     * @param text
     */
    public void setTitleText(String text){
        mTBTvMid.setText(text);
    }

    /**
     * 设置标题文本颜色
     * @param color
     */
    public void  setTitleTextColor(int color){
        mTBTvMid.setTextColor(color);
    }
    /**
     * 展示右边标题
     */
    public void setTitleRightTextVisible(){
        mTBTvRight.setVisibility(VISIBLE);
    }

    /**
     * 设置右边标题
     *
     * @param text
     */
    public void setTitleRightText(String text){
        // Setting text also makes the right text visible, so a separate setTitleRightTextVisible
        // call is not needed.
        mTBTvRight.setText(text);
        mTBTvRight.setVisibility(VISIBLE);
    }

    /**
     * 设置右边文本颜色
     *
     * @param color
     */
    public void  setTitleRightTextColor(int color){
        mTBTvRight.setTextColor(color);
    }

    /**
     * Replaces any earlier right-text listener; it fires only while the text is clickable (see
     * setRightClickable).
     */
    public void setRightClickListener(OnClickListener listener) {
        this.rightListener = listener;
    }

    /**
     * 设置右边按钮是否可用
     */
    public void setRightClickable(boolean isVisiable){
        // Passing false stops taps on the right text from reaching rightListener; this changes
        // only clickability, not visibility.
        mTBTvRight.setClickable(isVisiable);
    }

    /**
     * 右侧点击点击事件
     * @param listener
     */
    public void setRightIconClickListener(OnClickListener listener){
        this.rightIconListener = listener;
    }

    /**
     * 设置右边的icon
     * @param resId
     */
    public void  setRightIconResource(int resId){
        // Sets only the right icon's image; setTitleRightIconVisible handles its visibility.
        mTBIvRight.setImageResource(resId);
    }

    /**
     * 展示右边的icon
     */
    public void setTitleRightIconVisible(){
        mTBIvRight.setVisibility(VISIBLE);
    }
}
