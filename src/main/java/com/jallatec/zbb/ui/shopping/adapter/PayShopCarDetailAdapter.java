/*
 * Binds each cart entry of an OrderDetailModel into a list row showing its catalog, a name and a
 * price. goodsType decides whether the package fields or the single-lesson fields supply the name
 * and price, and the price text is then recolored through ZbbTextUtils.
 */
package com.jallatec.zbb.ui.shopping.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class PayShopCarDetailAdapter extends BaseQuickAdapter<OrderDetailModel.ShopCartListBean, BaseViewHolder> {

    public PayShopCarDetailAdapter(int layoutResId, @Nullable List<OrderDetailModel.ShopCartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailModel.ShopCartListBean item) {
        try {
            helper.setText(R.id.tv_package_name, item.getCatalog());
            //套餐
            String price = null;
            TextView tv_package_price = null;
            if (item.getGoodsType() == 1) {
                helper.setText(R.id.tv_course_name, item.getPackageName());
                tv_package_price = (TextView) helper.getView(R.id.tv_package_price);
                price = item.getPackagePresentPrice() + " 元";

            } else if (item.getGoodsType() == 2) {//单节课
                helper.setText(R.id.tv_course_name, item.getCoursewareName());
                tv_package_price = (TextView) helper.getView(R.id.tv_package_price);
                price = item.getCoursewarePrice() + " 元";
            }
            // When goodsType is neither 1 nor 2, price stays null, so price.length() throws a
            // NullPointerException that the catch below only prints, and the price view keeps its
            // old text; for "30 元" (length 4, with a space) the end index is 3.
            ZbbTextUtils.changeTextColor(price, "#FC7070", 0, price.length() - 1, tv_package_price);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
