/*
 * Shows saved addresses. Each row gets the contact's first character, name and phone, plus a
 * TagTextView holding province, city, area and street joined by single spaces, with a "默认" tag
 * when the entry is the default. The ll_update and ll_choose children are registered as
 * child-click targets, so the adapter's item-child click listener receives taps on them.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.BuyGoods.model.AddressDetailInfo;
import com.jallatec.zbb.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<AddressDetailInfo, BaseViewHolder> {


    public MyAddressAdapter(int layoutResId, @Nullable List<AddressDetailInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDetailInfo item) {

        // substring(0, 1) would throw on an empty name, hence the check; for a null or empty name
        // tv_xing is not written.
        if (item.getContactsName() != null && !TextUtils.isEmpty(item.getContactsName())) {
            helper.setText(R.id.tv_xing, item.getContactsName().substring(0, 1));
        }
        helper.setText(R.id.tv_name, item.getContactsName());
        helper.setText(R.id.tv_phone, item.getContactsPhone());
        TagTextView tagTextView = (TagTextView) helper.getView(R.id.tv_address);
        // Only defaultState 1 adds the tag; any other value passes an empty tag list along with
        // the same address text.
        if (item.getDefaultState() == 1) {
            ArrayList<String> tagList = new ArrayList<>();
            tagList.add("默认");
            tagTextView.setContentAndTag(item.getProvince() + " " + item.getCity() + " " + item.getArea() + " " + item.getAddress(), tagList);
        } else {
            ArrayList<String> tagList = new ArrayList<>();
            tagTextView.setContentAndTag(item.getProvince() + " " + item.getCity() + " " + item.getArea() + " " + item.getAddress(), tagList);
        }

        helper.addOnClickListener(R.id.ll_update);

        helper.addOnClickListener(R.id.ll_choose);


    }
}
