package com.jallatec.zbb.ui.main.ninegridelayout;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jallatec.zbb.utils.glide.GlideImageUtil;

/**
 * An image cell of the nine-grid that loads its picture from a URL.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        GlideImageUtil.getInstance().showImageToImageView(getContext(), url, this);
    }
}
