/*
 * Shows a list of AddressAreaBean rows, each with its name and a text colour that marks whether
 * the item's check flag is set.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.AddressAreaBean;

import java.util.List;

public class AddressAreaAdapter extends BaseQuickAdapter<AddressAreaBean, BaseViewHolder> {

    public AddressAreaAdapter(int layoutResId, @Nullable List<AddressAreaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressAreaBean item) {

        helper.setText(R.id.tv_name, item.getName());
        // Both branches set a colour because RecyclerView reuses row views; with only the checked
        // branch, a reused row could keep the orange of an item it showed earlier.
        if (item.isCheck()){
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFB22C"));
        }else{
            helper.setTextColor(R.id.tv_name, Color.parseColor("#353535"));
        }

    }
}
