/*
 * Lists popularity ranking entries with a rank label, name, like count and avatar. The list can
 * collapse to its first three rows: while mOpen is false, getItemCount caps the count at 3, and
 * setOpen(true) lifts the cap.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.PopularityModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 周榜类型Adapter
 */
public class WeekRankAdapter extends BaseQuickAdapter<PopularityModel.ListBean, BaseViewHolder> {

    private boolean mOpen = false;

    public WeekRankAdapter(int layoutResId, @Nullable List<PopularityModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularityModel.ListBean item) {
        // The rank label is the position plus 4, so the first row reads "4".
        helper.setText(R.id.weekly_ranking_number, (helper.getPosition() + 4) + "");
        helper.setText(R.id.account_name, item.getAccountName());
        helper.setText(R.id.up_time, item.getUpTotalNum() + "次");
        ImageView imageView = helper.getView(R.id.head_img);
        if (TextUtils.isEmpty(item.getAccountImg())) {
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getWxImg(), imageView);
        } else {
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccountImg(), imageView);
        }
    }

    /**
     * This only stores the flag. The row count changes on screen once the caller notifies the
     * adapter of a data change.
     */
    public void setOpen(boolean isOpen) {
        mOpen = isOpen;
    }

    @Override
    public int getItemCount() {
        if (mOpen) {
            return super.getItemCount();
        } else {
            // Collapsed example: 10 items report 3 rows, while 2 items report 2.
            if (super.getItemCount() > 3) {
                return 3;
            } else {
                return super.getItemCount();
            }
        }
    }
}
