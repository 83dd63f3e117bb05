/*
 * Compound layout showing an upload image, a status line and one action button, inflated from
 * layout_upload_write by the three-argument constructor that the other two chain to. Callers set
 * the image by relative path, the status text, and the button's text and background. Clicks are
 * routed only to the button.
 */
package com.jallatec.zbb.ui.production.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.utils.glide.GlideUtils;

/**
 * 上传编写
 */
public class UploadWriteProgressView extends LinearLayout {

    private ImageView iv_upload_img;
    private TextView tv_upload_status;

    private TextView tv_upload_button;

    public UploadWriteProgressView(Context context) {
        this(context, null);
    }

    public UploadWriteProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadWriteProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_upload_write, this);

        iv_upload_img = view.findViewById(R.id.iv_upload_img);
        tv_upload_status = view.findViewById(R.id.tv_upload_status);
        tv_upload_button = view.findViewById(R.id.tv_upload_button);

    }

    /**
     * The path is appended to the UrlContents base upload address, so pass a relative key, not a
     * full URL.
     */
    public void setImgUrl(String url) {
        GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + url, iv_upload_img);
    }

    public void setTextContent(String str) {
        tv_upload_status.setText(str);
    }

    /**
     * id is a background resource, applied together with the new label.
     */
    public void setButtonTextContent(String str, int id) {
        tv_upload_button.setText(str);
        tv_upload_button.setBackgroundResource(id);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (null != l) {
            tv_upload_button.setOnClickListener(l);
        }
    }
}
