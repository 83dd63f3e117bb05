/*
 * Provides a title bar holding a back icon, inflated from its own layout into this LinearLayout;
 * callers can swap the icon image and make a tap on it finish a given activity.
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

/**
 * 统一标题工具
 */
public class ZbbBackTitle extends LinearLayout {

    private ImageView iv_title_back ;
    private TextView mTitleName;


    public ZbbBackTitle(Context context) {
        this (context,null);
    }

    public ZbbBackTitle(Context context, AttributeSet attrs) {
        this (context, attrs, 0);
    }

    public ZbbBackTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView (context);
    }


    /**
     * Inflates the layout with this view as parent, so its children attach directly here; all
     * three constructors end in this call.
     */
    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_back_titlebar, this);
        iv_title_back = (ImageView)inflate.findViewById(R.id.iv_title_back);
    }

    public void setTitleBackIcon(int res){
        iv_title_back.setImageResource(res);
    }

    /**
     * Each call replaces the previous click listener, and the listener keeps a reference to the
     * activity until replaced.
     */
    public void setIconOnClickListener(Activity activity){
        iv_title_back.setOnClickListener(new OnClickListener () {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }



}
