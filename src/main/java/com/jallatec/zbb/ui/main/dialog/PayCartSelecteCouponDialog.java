/*
 * Cart-order coupon picker: wraps the order's coupons in a PayCartSelecteCouponListAdapter with
 * the item_coupon_data row and leaves the list, taps and dismissal to BaseSelecteCouponDialog.
 */
package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.coupon.adapter.PayCartSelecteCouponListAdapter;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;

import java.util.List;

/**
 * Lists the coupons usable for a cart order.
 */
@SuppressLint("ValidFragment")
public class PayCartSelecteCouponDialog extends BaseSelecteCouponDialog {

    @SuppressLint("ValidFragment")
    public PayCartSelecteCouponDialog(List<OrderDetailModel.CouponsBean> coupons) {
        super(new PayCartSelecteCouponListAdapter(R.layout.item_coupon_data, coupons));
    }

    /**
     * Same as the constructor; no arguments Bundle is used.
     */
    public static PayCartSelecteCouponDialog newInstance(List<OrderDetailModel.CouponsBean> coupons) {
        return new PayCartSelecteCouponDialog(coupons);
    }
}
