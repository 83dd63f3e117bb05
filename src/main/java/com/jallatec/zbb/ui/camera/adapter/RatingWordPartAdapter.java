/*
 * Shows each string as a rounded image in a list item's radical image view, and registers that
 * view so taps on it reach the adapter's item-child click listener.
 */
package com.jallatec.zbb.ui.camera.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class RatingWordPartAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

    public RatingWordPartAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Exceptions from view lookup or image loading are only printed, so a failing item stays
        // without an image while the rest of the list still binds.
        try {
            ImageView iv = holder.getView(R.id.iv_item_radical);
            holder.addOnClickListener(R.id.iv_item_radical);
            GlideImageUtil.getInstance().showRoundImageView(iv.getContext(), item, iv, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
