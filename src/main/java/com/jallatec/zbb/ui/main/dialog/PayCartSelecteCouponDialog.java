package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;
import com.jallatec.zbb.ui.coupon.adapter.PayCartSelecteCouponListAdapter;
import com.jallatec.zbb.ui.shopping.model.OrderDetailModel;

import java.util.List;

/**
 * Lists the coupons usable for a cart order; tapping one hands its position to the listener and
 * closes the dialog.
 */
@SuppressLint("ValidFragment")
public class PayCartSelecteCouponDialog extends BaseToUpDialog {
    private final List<OrderDetailModel.CouponsBean> coupons;
    private CouponItemOnClickListener listener;

    @SuppressLint("ValidFragment")
    public PayCartSelecteCouponDialog(List<OrderDetailModel.CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public static PayCartSelecteCouponDialog newInstance(List<OrderDetailModel.CouponsBean> coupons) {
        return new PayCartSelecteCouponDialog(coupons);
    }

    public void setItemClickListener(CouponItemOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Dialog createDialog() {
        return createToUpDialog(R.layout.dialog_selecte_coupon);
    }

    @Override
    protected void initActivityCreated(Bundle savedInstanceState) {
        RecyclerView rvCoupon = getDialog().findViewById(R.id.rv_selecte_coupon);
        PayCartSelecteCouponListAdapter adapter = new PayCartSelecteCouponListAdapter(R.layout.item_coupon_data, coupons);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
            dismiss();
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(adapter);
        getDialog().findViewById(R.id.iv_selecte_coupon_close).setOnClickListener(v -> dismiss());
    }

    public interface CouponItemOnClickListener {
        void onItemClick(View view, int position);
    }
}
