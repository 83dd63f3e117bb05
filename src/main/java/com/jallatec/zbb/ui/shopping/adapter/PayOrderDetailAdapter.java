/*
 * Binds each course line of an order's detail into a list row: the course name goes into one text
 * view, and the price with 元 appended goes into another, where ZbbTextUtils recolors a range of
 * that text with #FC7070.
 */
package com.jallatec.zbb.ui.shopping.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.shopping.model.OrderDetailsModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class PayOrderDetailAdapter extends BaseQuickAdapter<OrderDetailsModel.OrderDetailBean.OrderDetailsBean, BaseViewHolder> {

    public PayOrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailsModel.OrderDetailBean.OrderDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsModel.OrderDetailBean.OrderDetailsBean item) {
        try {
            helper.setText(R.id.tv_course_name, item.getCourseName());
            String price = item.getPrice() + "元";
            TextView tv_package_price = (TextView) helper.getView(R.id.tv_package_price);
            // The end index is the length minus one: for a price of "30" the text "30元" has length
            // 3, so the range passed is 0 to 2.
            ZbbTextUtils.changeTextColor(price, "#FC7070", 0, price.length() - 1, tv_package_price);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
