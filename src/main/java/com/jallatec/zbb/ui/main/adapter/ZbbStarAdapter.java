/*
 * Binds each consumption record of a StarModel page to one list row: details text, date and a
 * signed amount.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.StarModel;

import java.util.List;

/**
 * Star or lollipop records: what they were for, the date and the amount, "-" for type 0 (spent)
 * and "+" otherwise.
 */
public class ZbbStarAdapter extends BaseQuickAdapter<StarModel.PageBean.RecordsBean, BaseViewHolder> {

    public ZbbStarAdapter(int layoutResId, @Nullable List<StarModel.PageBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarModel.PageBean.RecordsBean item) {
        helper.setText(R.id.tv_reward_name, item.getConsumptionDetails());
        // The detail line is set to empty on every bind, so a recycled row never keeps text from
        // an item it showed before.
        helper.setText(R.id.tv_reward_detail, "");
        helper.setText(R.id.tv_reward_time, item.getConsumptionData());
        // A record of type 0 with quota 5 shows "-5"; type 1, or any other type, shows "+5".
        String sign = item.getConsumptionType() == 0 ? "-" : "+";
        helper.setText(R.id.tv_reward_num, sign + item.getConsumptionQuota());
    }
}
