/*
 * A title bar with a back icon, a title, a right-hand count text and a right icon, inflated into
 * this LinearLayout. Callers style it through setters that each act on one child view. The back
 * icon can be wired to finish an activity, and the count text shows only positive numbers. Right
 * icon taps go through a fixed handler to a listener that can be replaced at any time.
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
public class ZbbShoppingTitle extends LinearLayout {

    private RelativeLayout mRlTitle;
    private ImageView mTBIvBack;
    private TextView mTBTvMid;
    private TextView mTBTvRight;
    private ImageView mTBIvRight;
    /**
     * Read at tap time by the right icon's handler; null makes taps do nothing.
     */
    private View.OnClickListener rightIconListener;

    public ZbbShoppingTitle(Context context) {
        this (context,null);
    }

    public ZbbShoppingTitle(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ZbbShoppingTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView (context,attrs);
    }


    private void initView(Context context,AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_shopping_title, this);
        mRlTitle = (RelativeLayout) inflate.findViewById(R.id.rl_title);
        mTBIvBack = (ImageView)inflate.findViewById(R.id.iv_title_back);
        mTBTvMid = (TextView)inflate.findViewById(R.id.tv_title_text);
        mTBTvRight = (TextView)inflate.findViewById(R.id.tv_course_count);
        mTBIvRight = (ImageView)inflate.findViewById(R.id.iv_title_right);
        mTBIvRight.setOnClickListener(new OnClickListener() {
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
        // GONE removes the back icon from layout so it takes no space; no setter here shows it
        // again.
        mTBIvBack.setVisibility(GONE);
    }

    /**
     * 设置标题的背景
     * @param resId
     */
    public void setBackgroudResource(int resId){
        // Background setters change the inner title container, not this LinearLayout itself.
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
        // This overload takes a Drawable and replaces the container background with it.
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
        // Each call replaces the back icon's click listener, and the listener keeps a reference to
        // the activity.
        mTBIvBack.setOnClickListener(view -> activity.finish());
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
     * 设置右边数量，大于0时展示
     * @param num
     */
    public void setTitleRightTextVisible(int num){
        // Positive values show the count as decimal text, for example 3 shows "3"; zero or
        // negative hides the text view. Any exception during the update also hides it after
        // printing the stack trace.
        try {
            if(num >0){
                mTBTvRight.setText(num+"");
                mTBTvRight.setVisibility(VISIBLE);
            }else{
                mTBTvRight.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTBTvRight.setVisibility(GONE);
        }

    }

    /**
     * 设置右边标题
     *
     * @param text
     */
    public void setTitleRightText(String text){
        // Sets the text without changing visibility, so it stays hidden if an earlier
        // setTitleRightTextVisible call hid it.
        mTBTvRight.setText(text);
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
     * 右侧点击点击事件
     * @param listener
     */
    public void setRightIconClickListener(OnClickListener listener){
        this.rightIconListener = listener;
    }

    /**
     * 展示右边的icon
     */
    public void setTitleRightIconVisible(){
        // Only makes the icon visible; no setter here hides it again.
        mTBIvRight.setVisibility(VISIBLE);
    }
}
