/*
 * A title bar with an avatar image, a title text, a right icon and an unread-count badge, inflated
 * into this RelativeLayout. At construction the avatar and right icon get fixed click handlers
 * that forward to listeners stored in fields. Callers can therefore set or replace those listeners
 * at any time afterwards without touching the views.
 */
package com.jallatec.zbb.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

/**
 * 统一标题工具
 */
public class ZbbMainTitle extends RelativeLayout {



    private ImageView mTitleHead;
    private TextView mTitleName;
    private ImageView mTitleRight;
    private TextView mTitleRightPoint;
    /**
     * The fixed handlers read these fields at tap time, and a null value makes the tap do nothing.
     */
    private View.OnClickListener headListener;
    private View.OnClickListener rightListener;

    public ZbbMainTitle(Context context) {
        this(context, null);
    }

    public ZbbMainTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbMainTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_main_titlebar, this);
        mTitleHead = (ImageView) inflate.findViewById(R.id.iv_main_title_head);
        mTitleName = (TextView) inflate.findViewById(R.id.tv_main_title_name);
        mTitleRight = (ImageView) inflate.findViewById(R.id.iv_main_title_right);
        mTitleRightPoint = (TextView) inflate.findViewById(R.id.tv_unread_count);
        mTitleHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headListener != null) {
                    headListener.onClick(view);
                }
            }
        });
        mTitleRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightListener != null) {
                    rightListener.onClick(view);
                }
            }
        });
    }

    /**
     * 设置头像
     */
    public void setTitleImg(String image) {
        // Hands the image string and the avatar view to the shared GlideImageUtil instance, using
        // this view's context.
        GlideImageUtil.getInstance().showCircleImageView(getContext(),image,mTitleHead);
    }

    /**
     * 设置头像的点击事件
     * @param listener
     */
    public void setTitleImgOnClickListener(OnClickListener listener){
        // Replaces any earlier avatar listener; passing null makes avatar taps do nothing.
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
     * 设置未读消息数
     */
    public void setRightUnReadCount(Integer count){
        // Null, zero and negative counts hide the badge; a positive count shows as decimal text,
        // for example 12 shows "12". Hiding leaves the old text in place.
        if(count != null && count >0){
            mTitleRightPoint.setText(count+"");
            mTitleRightPoint.setVisibility(VISIBLE);
        }else{
            mTitleRightPoint.setVisibility(GONE);
        }
    }
}
