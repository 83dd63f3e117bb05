/*
 * Shows each string as a rounded image in a list item's word image view, and registers that view
 * so taps on it reach the adapter's item-child click listener.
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

public class RatingWordAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

    public RatingWordAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Failures from view lookup or image loading are printed and swallowed, so one bad item is
        // left without its image instead of breaking the list.
        try {
            ImageView iv = holder.getView(R.id.iv_item_word);
            holder.addOnClickListener(R.id.iv_item_word);
            GlideImageUtil.getInstance().showRoundImageView(iv.getContext(), item, iv, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
