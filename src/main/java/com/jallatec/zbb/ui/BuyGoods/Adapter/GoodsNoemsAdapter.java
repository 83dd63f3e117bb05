/*
 * Renders each NormsInfo as a selectable tag showing its goodsNormsName, and the item's check flag
 * decides between a highlighted look and a plain grey look.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.NormsInfo;

import java.util.List;

public class GoodsNoemsAdapter extends BaseQuickAdapter<NormsInfo, BaseViewHolder> {
    public GoodsNoemsAdapter(int layoutResId, @Nullable List<NormsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormsInfo item) {
        helper.setText(R.id.tv_norms, item.getGoodsNormsName());
        // A checked item gets the norms_bg image with white text, any other the bg_eeeeee drawable
        // with grey text; each branch sets both background and colour, so a reused row never keeps
        // the previous item's look.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.rl_norms, R.mipmap.norms_bg);
            helper.setTextColor(R.id.tv_norms, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.rl_norms, R.drawable.bg_eeeeee);
            helper.setTextColor(R.id.tv_norms, Color.parseColor("#616161"));
        }
    }
}
