/*
 * Binds each ranking entry to a row: a rank number offset from the row position, the account name,
 * a day count and a circular avatar loaded through GlideImageUtil.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.SelfDisciplineModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 自律榜
 */
public class SelfDisciplineAdapter extends BaseQuickAdapter<SelfDisciplineModel.ListBean,BaseViewHolder> {

    public SelfDisciplineAdapter(int layoutResId, @Nullable List<SelfDisciplineModel.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfDisciplineModel.ListBean item) {
        // The shown rank is the holder position plus 4, so position 0 reads "4" and position 2
        // reads "6".
        helper.setText(R.id.weekly_ranking_number,(helper.getPosition()+4)+"");
        helper.setText(R.id.account_name,item.getAccountName());
        helper.setText(R.id.up_time,item.getTotalNum()+"天");
        ImageView imageView = helper.getView(R.id.head_img);
        // TextUtils.isEmpty is true for both null and "", so the avatar falls back to getWxImg
        // whenever the account image is missing.
        if(TextUtils.isEmpty(item.getAccountImg())){
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getWxImg(), imageView);
        }else{
            GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccountImg(), imageView);
        }
    }
}
