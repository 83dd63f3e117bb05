/*
 * Binds each history row from a list of word-rating records. The caption shows 智能评字 with a
 * record's creation time, and up to four rounded images come from the records' user word URLs. Any
 * exception is printed and swallowed, leaving the row partly bound.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.RatingHistroyModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class RatingHistoryAdapter extends BaseQuickAdapter<List<RatingHistroyModel.WordRecordListBean>, BaseViewHolder> {

    public RatingHistoryAdapter(int layoutResId, @Nullable List<List<RatingHistroyModel.WordRecordListBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<RatingHistroyModel.WordRecordListBean> item) {
        try{
            // Entries 0 to 3 fill the four image slots in order. Extra entries are ignored, and
            // with fewer entries the remaining slots are left empty.
            helper.setImageDrawable(R.id.iv_history_1, null);
            helper.setImageDrawable(R.id.iv_history_2, null);
            helper.setImageDrawable(R.id.iv_history_3, null);
            helper.setImageDrawable(R.id.iv_history_4, null);
            // Clearing the slots before this loop matters because holders are recycled: a row with
            // two entries would otherwise keep the third and fourth images of whatever row this
            // holder showed before.
            for (int i =0 ; i<item.size();i++){
                // Rewritten on every pass, so the caption ends with the last entry's time; with
                // three entries it uses item.get(2), entries past the fourth still change it, and
                // an empty list leaves it untouched.
                helper.setText(R.id.tv_history_content,"智能评字·"+item.get(i).getCreateTime());
                ImageView oneImg =  helper.getView(R.id.iv_history_1);
                ImageView twoImg = helper.getView(R.id.iv_history_2);
                ImageView threeImg = helper.getView(R.id.iv_history_3);
                ImageView foureImg = helper.getView(R.id.iv_history_4);
                String url = item.get(i).getUserWordUrl();
                if (i == 0){
                    GlideImageUtil.getInstance().showRoundImageView(oneImg.getContext(),url,oneImg);
                } else if (i==1){
                    GlideImageUtil.getInstance().showRoundImageView(twoImg.getContext(),url,twoImg);
                } else if (i==2){
                    GlideImageUtil.getInstance().showRoundImageView(threeImg.getContext(),url,threeImg);
                }else if (i==3){
                    GlideImageUtil.getInstance().showRoundImageView(foureImg.getContext(),url,foureImg);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
