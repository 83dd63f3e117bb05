/*
 * Layout that only inflates layout_upload_progress into itself; it has no setters, so whatever it
 * shows comes from that layout file. Every constructor chains to the three-argument one, so
 * inflation happens whichever one is called.
 */
package com.jallatec.zbb.ui.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jallatec.zbb.R;

public class UploadImgProgressView extends LinearLayout {


    public UploadImgProgressView(Context context) {
        this(context, null);
    }

    public UploadImgProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImgProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_upload_progress, this);

    }

}
