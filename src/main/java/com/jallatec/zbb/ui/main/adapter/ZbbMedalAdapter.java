package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.MedalModel;

import java.util.List;

/**
 * Reward records of the medal screen: what the reward was for, its detail, the date and the
 * amount.
 */
public class ZbbMedalAdapter extends BaseQuickAdapter<MedalModel, BaseViewHolder> {

    public ZbbMedalAdapter(int layoutResId, @Nullable List<MedalModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalModel item) {
        helper.setText(R.id.tv_reward_name, item.getName());
        helper.setText(R.id.tv_reward_detail, item.getType());
        helper.setText(R.id.tv_reward_time, item.getTime());
        helper.setText(R.id.tv_reward_num, item.getText());
    }

    /**
     * The presenter hands over its whole list so far, for page 0 and later pages alike, so the
     * rows are replaced by it.
     */
    public void setBackData(int page, List<MedalModel> data) {
        setNewData(data);
    }
}
