/*
 * Coupon offer dialog: the coupon list from the constructor is wrapped in a GetCouponListAdapter
 * when initActivityCreated runs and shown in a vertical list. The close icon dismisses. The claim
 * button passes its own view to the listener and keeps the dialog open.
 */
package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.coupon.adapter.GetCouponListAdapter;
import com.jallatec.zbb.ui.coupon.model.ActivityCouponModel;

import java.util.List;

/**
 * Offers the coupons of a discount activity. The claim button only calls the listener; the
 * caller closes the dialog once the claim succeeded.
 */
@SuppressLint("ValidFragment")
public class DiscountCouponDialog extends BaseToUpDialog {
    /**
     * Kept as given and only read when the list is built, so it must be filled before the dialog
     * is shown.
     */
    private final List<ActivityCouponModel.CouponActivityListBean> coupons;
    private View.OnClickListener listener;

    @SuppressLint("ValidFragment")
    public DiscountCouponDialog(List<ActivityCouponModel.CouponActivityListBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Same as calling the constructor; no arguments Bundle is used.
     */
    public static DiscountCouponDialog newInstance(List<ActivityCouponModel.CouponActivityListBean> coupons) {
        return new DiscountCouponDialog(coupons);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Dialog createDialog() {
        return createToUpDialog(R.layout.dialog_discount_coupon);
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        RecyclerView rvCoupon = getDialog().findViewById(R.id.rv_discount_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is created every time initActivityCreated runs, using the item_coupon_data
        // row layout.
        rvCoupon.setAdapter(new GetCouponListAdapter(R.layout.item_coupon_data, coupons));
        getDialog().findViewById(R.id.iv_discount_coupon_close).setOnClickListener(v -> dismiss());
        getDialog().findViewById(R.id.tv_discount_coupon_get).setOnClickListener(v -> {
            if (listener != null) {
                // The listener receives the button view, not a coupon, so it must know the coupon
                // list itself; without a listener the button does nothing.
                listener.onClick(v);
            }
        });
    }
}
