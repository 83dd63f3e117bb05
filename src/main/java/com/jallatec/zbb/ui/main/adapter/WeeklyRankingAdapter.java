/*
 * Binds this week's ranking using one layout that holds two blocks. The row at position 0 shows
 * the first-place block with work image, avatar, name and a like label. Every later row shows the
 * regular block, which also adds a day count. Because both blocks exist in each row, the chosen
 * branch sets visibility on both.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.WeekRankModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 本周排行榜
 */
public class WeeklyRankingAdapter extends BaseQuickAdapter<WeekRankModel.ListBean, BaseViewHolder> {

    public WeeklyRankingAdapter(int layoutResId, int layoutResId2, @Nullable List<WeekRankModel.ListBean> data) {
        // The layout passed as layoutResId must contain both the first-place block and the regular
        // block, since every row inflates it.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekRankModel.ListBean item) {
        // Recycled rows may come from either branch, which is why each branch resets the
        // visibility of both blocks. Only the top row takes the first-place branch.
        if(helper.getPosition()==0){
            helper.setVisible(R.id.item_first,true);
            helper.setVisible(R.id.item_second,false);
            ImageView imageView = helper.getView(R.id.first_head_img);
            ImageView imageView1 = helper.getView(R.id.first_work_img);
            // The work image URL is the upload base plus getOpusUrl, drawn with radius 8.
            // getAccount() must be non-null, since both branches read it without a check.
            GlideImageUtil.getInstance().showRoundImageView(imageView1.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getOpusUrl(), imageView1,8);
            if(TextUtils.isEmpty(item.getAccount().getAccountImg())){
                GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccount().getWxImg(), imageView);
            }else {
                GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccount().getAccountImg(), imageView);
            }
            helper.setText(R.id.first_name,item.getAccount().getAccountName());
            helper.setText(R.id.first_up_number,"获赞 "+item.getUpNum());
        }else {
            helper.setVisible(R.id.item_first,false);
            helper.setVisible(R.id.item_second,true);
            helper.setText(R.id.user_name,item.getAccount().getAccountName());
            helper.setText(R.id.up_number,item.getUpNum()+"");
            helper.setText(R.id.practicing,item.getTotalNum()+"天");
            ImageView imageView = helper.getView(R.id.user_img);
            ImageView imageView1 = helper.getView(R.id.work_img);
            GlideImageUtil.getInstance().showRoundImageView(imageView1.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getOpusUrl(), imageView1,8);
            // A null or empty account image makes the avatar fall back to getWxImg.
            if(TextUtils.isEmpty(item.getAccount().getAccountImg())){
                GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccount().getWxImg(), imageView);
            }else {
                GlideImageUtil.getInstance().showCircleImageView(imageView.getContext(), item.getAccount().getAccountImg(), imageView);
            }
        }
    }
}
