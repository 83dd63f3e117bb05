/*
 * Fills one list row per ProvinceModel2.Shi entry by writing only the entry's name into the row's
 * tv_name text view. BaseQuickAdapter inflates each row from the layout id given to the
 * constructor and calls convert for every position.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.ProvinceModel2;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<ProvinceModel2.Shi, BaseViewHolder> {

    public AddressAdapter(int layoutResId, @Nullable List<ProvinceModel2.Shi> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceModel2.Shi item) {

        helper.setText(R.id.tv_name, item.getName());

    }
}
