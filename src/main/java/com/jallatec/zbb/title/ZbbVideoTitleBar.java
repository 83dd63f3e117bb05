/*
 * A title bar with a back icon, a right icon (the mute view), up to five viewer avatars and a
 * watcher-count text. At construction the five avatar views are collected in order into a list, so
 * setWatcherHead can fill them by index. The right icon forwards taps to a replaceable listener,
 * and the back icon can be wired to finish an activity.
 */
package com.jallatec.zbb.title;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一标题工具
 */
public class ZbbVideoTitleBar extends LinearLayout {

    private ImageView mTBIvBack;
    private ImageView mTBIvMute;
    private ImageView mTBIvHead1;
    private ImageView mTBIvHead2;
    private ImageView mTBIvHead3;
    private ImageView mTBIvHead4;
    private ImageView mTBIvHead5;
    private TextView mTBTvWatchCount;

    private View.OnClickListener rightIconListener;
    /**
     * Holds the five avatar views in display order, head 1 first; filled once in initView and
     * indexed by setWatcherHead.
     */
    private List<ImageView> imageViews=new ArrayList<>();


    public ZbbVideoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView (context,attrs);
    }

    public ZbbVideoTitleBar(Context context) {
        this(context,null);
    }

    public ZbbVideoTitleBar(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    private void initView(Context context,AttributeSet attrs) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_video_titlebar, this);
        mTBIvBack = (ImageView)inflate.findViewById(R.id.iv_title_back);
        mTBIvMute = (ImageView)inflate.findViewById(R.id.iv_video_mute);
        mTBIvHead1 = (ImageView)inflate.findViewById(R.id.iv_video_head_1);
        mTBIvHead2 = (ImageView)inflate.findViewById(R.id.iv_video_head_2);
        mTBIvHead3 = (ImageView)inflate.findViewById(R.id.iv_video_head_3);
        mTBIvHead4 = (ImageView)inflate.findViewById(R.id.iv_video_head_4);
        mTBIvHead5 = (ImageView)inflate.findViewById(R.id.iv_video_head_5);
        mTBTvWatchCount = (TextView) inflate.findViewById(R.id.tv_video_watch_count);
        mTBIvMute.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                if(rightIconListener != null){
                    rightIconListener.onClick(view);
                }
            }
        });
        // The order of these adds decides which list entry each avatar shows: entry 0 goes to head
        // 1 and entry 4 to head 5.
        imageViews.add(mTBIvHead1);
        imageViews.add(mTBIvHead2);
        imageViews.add(mTBIvHead3);
        imageViews.add(mTBIvHead4);
        imageViews.add(mTBIvHead5);

    }

    /**
     * 设置返回键是finish
     *
     * @param activity
     */
    public void setLeftIconCommonClickListener(Activity activity){
        mTBIvBack.setOnClickListener((view)-> activity.finish());
    }

    /**
     * 设置右边的icon
     * @param resId
     */
    public void  setRightIconRes(int resId){
        mTBIvMute.setImageResource(resId);
    }

    /**
     * 右侧点击点击事件
     * @param listener
     */
    public void setRightIconClickListener(OnClickListener listener){
        this.rightIconListener = listener;
    }

    public void  setWatcherHead(List<String> headList){
        // Null or empty lists change nothing. Otherwise the first min(5, size) entries are loaded.
        // For example, 3 entries fill heads 1 to 3 and leave heads 4 and 5 as they were, while 8
        // entries fill all five and ignore the rest.
        if(headList!=null&&headList.size()>0){
            // 最多展示5个头像，不超过列表长度
            for(int i=0;i<5&&i<headList.size();i++){
                GlideImageUtil.getInstance().showCircleImageView(imageViews.get(i).getContext(),headList.get(i),imageViews.get(i));
            }
        }

    }

    /**
     * The count is shown exactly as given; any formatting is up to the caller.
     */
    public void setWatcherCount(String watcherCount){
        mTBTvWatchCount.setText(watcherCount);
    }

}
