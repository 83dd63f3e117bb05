/*
 * Fills order-history rows from order records: the actual price as a resized, coloured amount with
 * a 元 suffix, a status label picked from the numeric order state, and the creation time and title.
 * Each field is written only when its source string is non-empty. Any exception is caught and
 * printed, leaving the row as far as binding got.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.MineOrderListModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class MineOrderListAdapter extends BaseQuickAdapter<MineOrderListModel.OrderBean.RecordsBean, BaseViewHolder> {

    public MineOrderListAdapter(int layoutResId, @Nullable List<MineOrderListModel.OrderBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderListModel.OrderBean.RecordsBean item) {
        try {
            TextView tv = helper.getView(R.id.tv_order_course_money);
            String money;
            // The price check also gates the status label, so a record with an empty price gets
            // neither written and keeps the text of the layout or of an earlier binding of this
            // holder.
            if (!TextUtils.isEmpty(item.getActualPrice())) {
                money = item.getActualPrice()+"元";
                // Styles the range from 0 to length-1; for "99.00元" that is 0 to 5, where 5 is the
                // index of the 元 suffix.
                ZbbTextUtils.changeTextSizeAndColor(money, "#FC7070",
                        22, 0, money.length() - 1, tv);
                String payState = "";
                // States 0 to 7 map to fixed labels (awaiting payment, paid, completed, closed on
                // timeout, refund pending, refunded, awaiting shipment, shipped); any other state
                // leaves payState empty, which clears the status view.
                switch (item.getOrderState()) {
                    case 0:
                        payState = "待付款";
                        break;
                    case 1:
                        payState = "已付款";
                        break;
                    case 2:
                        payState = "订单完成";
                        break;
                    case 3:
                        payState = "超时关闭";
                        break;
                    case 4:
                        payState = "待退款";
                        break;
                    case 5:
                        payState = "已退款";
                        break;
                    case 6:
                        payState = "待发货";
                        break;
                    case 7:
                        payState = "已发货";
                        break;
                }
                helper.setText(R.id.tv_order_course_status, payState);
            }

            if (!TextUtils.isEmpty(item.getCreateTime())){
                helper.setText(R.id.tv_order_course_time,item.getCreateTime());
            }
            if (!TextUtils.isEmpty(item.getPayTitle())){
                helper.setText(R.id.tv_order_course_name,item.getPayTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
