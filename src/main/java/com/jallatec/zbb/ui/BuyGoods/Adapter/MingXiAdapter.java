/*
 * Shows LollipopRecordsBean rows, each with a description, a formatted creation time and a signed
 * lollipop count.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.LollipopRecordsBean;
import com.jallatec.zbb.utils.DateUtils2;

import java.util.List;

public class MingXiAdapter extends BaseQuickAdapter<LollipopRecordsBean, BaseViewHolder> {


    public MingXiAdapter(int layoutResId, @Nullable List<LollipopRecordsBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LollipopRecordsBean item) {
        helper.setText(R.id.tv_name, item.getLollipopDesc());
        // A null creation time leaves the time view blank instead of passing null to
        // DateUtils2.getYMD_1.
        if (item.getCreateTime() == null && TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(R.id.tv_time, "");
        } else {
            helper.setText(R.id.tv_time, DateUtils2.getYMD_1(item.getCreateTime()));
        }
        // Type 0 is shown as a deduction, so a count of 5 becomes "-5"; every other type value is
        // shown as a gain, "+5".
        if (item.getLollipopType() == 0) {
            helper.setText(R.id.tv_price, "-" + item.getLollipopNum());
        } else {
            helper.setText(R.id.tv_price, "+" + item.getLollipopNum());
        }
    }
}
