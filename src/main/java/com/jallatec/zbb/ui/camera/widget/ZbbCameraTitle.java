/*
 * A three-part title bar holding a left image, a middle text and a right image, all inflated from
 * a layout by every constructor through the three-argument one. Each child gets one fixed click
 * handler at construction, and that handler forwards to whichever outer listener the matching
 * setter stored last. Listeners can therefore be set or replaced at any time after construction,
 * and a tap with none stored does nothing. The visibility setters act directly on the children
 * found once in initView.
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

public class ZbbCameraTitle extends RelativeLayout {

    private ImageView mCameraIvBack;
    private TextView mTvCameraMid;
    private ImageView mIvCameraRight;
    /**
     * Outer listeners read at click time; a null value makes taps on that child do nothing.
     */
    private OnClickListener leftListener;
    private OnClickListener midListener;
    private OnClickListener rightListener;

    public ZbbCameraTitle(Context context) {
        this(context, null);
    }

    public ZbbCameraTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZbbCameraTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views as children, which is why
        // findViewById on the result finds them.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_camera_titlebar, this);
        mCameraIvBack = inflate.findViewById(R.id.camera_iv_back);
        mTvCameraMid = inflate.findViewById(R.id.tv_camera_mid);
        mIvCameraRight = inflate.findViewById(R.id.iv_camera_right);
        // The handler reads leftListener when the tap happens, not when it is registered, so a
        // later setLeftOnClickListener still takes effect.
        mCameraIvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftListener!=null){
                    leftListener.onClick(view);
                }
            }
        });
        mTvCameraMid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(midListener!=null){
                    midListener.onClick(view);
                }
            }
        });
        mIvCameraRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rightListener!=null){
                    rightListener.onClick(view);
                }
            }
        });
    }

    public void setLeftOnClickListener(OnClickListener listener){
        this.leftListener=listener;
    }
    public void setMidOnClickListener(OnClickListener listener){
        this.midListener=listener;
    }

    public void setRightOnClickListener(OnClickListener listener){
        this.rightListener=listener;
    }
    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; the same holds for the middle and right setters.
     */
    public void setLeftVisiable(int visiable){
        mCameraIvBack.setVisibility(visiable);
    }
    public void setMidVisiable(int visiable){
        mTvCameraMid.setVisibility(visiable);
    }
    public void setRightVisiable(int visiable){
        mIvCameraRight.setVisibility(visiable);
    }
    /**
     * GONE makes the middle and right children take no layout space, unlike INVISIBLE.
     */
    public void setOnlyLeftVisiable(){
        mTvCameraMid.setVisibility(GONE);
        mIvCameraRight.setVisibility(GONE);
        mCameraIvBack.setVisibility(VISIBLE);
    }

}
