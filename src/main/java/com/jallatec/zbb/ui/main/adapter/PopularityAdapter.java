/*
 * Fills ranking rows with a rank number, account name, an upvote count with a 次 suffix and a
 * circular avatar. Binding is not wrapped in a try block, so an exception from a getter or the
 * image loader propagates out of convert.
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

public class PopularityAdapter extends BaseQuickAdapter<PopularityModel.ListBean,BaseViewHolder> {
    public PopularityAdapter(int layoutResId, @Nullable List<PopularityModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularityModel.ListBean item) {

        // Rank is the holder position plus 4, so position 0 shows "4" and this list starts after
        // the first three ranks.
        helper.setText(R.id.weekly_ranking_number,""+(helper.getPosition()+4));
        helper.setText(R.id.account_name,item.getAccountName());
        helper.setText(R.id.up_time,item.getUpTotalNum()+"次");
        ImageView headImg = helper.getView(R.id.head_img);
        // An empty or null account image falls back to the getWxImg URL; neither branch prefixes
        // the upload base URL.
        if (TextUtils.isEmpty(item.getAccountImg())) {
            GlideImageUtil.getInstance().showCircleImageView(headImg.getContext(),item.getWxImg(),headImg);
        } else {
            GlideImageUtil.getInstance().showCircleImageView(headImg.getContext(),item.getAccountImg(),headImg);
        }
    }
}
