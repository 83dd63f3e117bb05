/*
 * Binds each cart entry from GetShopCarDataModel into a row, choosing its name and price by
 * goodsType and recoloring the price. It also registers the iv_pay_course_del view for item child
 * clicks, so the hosting screen's child click listener is told which row was tapped.
 */
package com.jallatec.zbb.ui.shopping.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.shopping.model.GetShopCarDataModel;
import com.jallatec.zbb.utils.ZbbTextUtils;

import java.util.List;

public class ShopCarListAdapter extends BaseQuickAdapter<GetShopCarDataModel.ShopCartListBean, BaseViewHolder> {


    public ShopCarListAdapter(int layoutResId, @Nullable List<GetShopCarDataModel.ShopCartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetShopCarDataModel.ShopCartListBean item) {
        try {
            helper.setText(R.id.tv_pay_package_name, item.getCatalog());
            //套餐
            String price = null;
            TextView tv_pay_course_price = null;
            if (item.getGoodsType() == 1) {
                helper.setText(R.id.tv_pay_course_name, item.getPackageName());
                tv_pay_course_price = (TextView) helper.getView(R.id.tv_pay_course_price);
                // GetShopCarDataModel's price getters turn a null price into "0", so a package
                // with no present price shows "0 元" instead of failing.
                price = item.getPackagePresentPrice() + " 元";

            } else if (item.getGoodsType() == 2) {//单节课
                helper.setText(R.id.tv_pay_course_name, item.getCoursewareName());
                tv_pay_course_price = (TextView) helper.getView(R.id.tv_pay_course_price);
                price = item.getCoursewarePrice() + " 元";
            }
            ZbbTextUtils.changeTextColor(price, "#FC7070", 0, price.length() - 1, tv_pay_course_price);
            // This runs after the price step, so when that step throws (a goodsType other than 1
            // or 2 leaves price null), this row gets no child click registration on that bind.
            helper.addOnClickListener(R.id.iv_pay_course_del);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
