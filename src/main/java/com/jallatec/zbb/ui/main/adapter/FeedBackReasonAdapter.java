/*
 * Renders feedback-reason chips whose look depends on each LinkLabelBean's selected flag: selected
 * items get white text on one background drawable, unselected items dark grey text on another.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.LinkLabelBean;

import java.util.List;

public class FeedBackReasonAdapter extends BaseQuickAdapter<LinkLabelBean, BaseViewHolder> {

    public FeedBackReasonAdapter(int layoutResId, List<LinkLabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LinkLabelBean item) {
        try {
            viewHolder.setText(R.id.tv_feed_reason, item.getStr());
            // Both colour and background are set in each branch because a recycled row keeps
            // whatever state the previous item left.
            if (item.isSelect()) {
                viewHolder.setTextColor(R.id.tv_feed_reason, Color.parseColor("#ffffff"));
                viewHolder.setBackgroundRes(R.id.rl_feed_reason, R.drawable.shape_bg_f0b537_8);
            } else {
                viewHolder.setTextColor(R.id.tv_feed_reason, Color.parseColor("#333333"));
                viewHolder.setBackgroundRes(R.id.rl_feed_reason, R.drawable.shape_bg_fff_8);
            }
            // Taps on the rl_feed_reason container go to the adapter's item-child click listener;
            // this class itself never changes isSelect.
            viewHolder.addOnClickListener(R.id.rl_feed_reason);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
