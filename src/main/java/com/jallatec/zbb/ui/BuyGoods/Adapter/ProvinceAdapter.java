/*
 * Binds each ProvinceModel2 to a row by writing its name into tv_name, the same way AddressAdapter
 * does for the nested Shi entries.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.ProvinceModel2;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceModel2, BaseViewHolder> {

    public ProvinceAdapter(int layoutResId, @Nullable List<ProvinceModel2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceModel2 item) {

        helper.setText(R.id.tv_name, item.getName());

    }
}
