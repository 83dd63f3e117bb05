/*
 * Base coupon picker that subclasses build with an adapter for their own coupon type.
 * initActivityCreated puts that adapter into the dialog's list and gives it a click handler that
 * passes the tapped position to the listener, then dismisses. The close icon dismisses without a
 * callback.
 */
package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallatec.zbb.R;
import com.jallatec.zbb.dialog.BaseToUpDialog;

/**
 * Lists coupons through the given adapter; tapping one hands its position to the listener and
 * closes the dialog.
 */
@SuppressLint("ValidFragment")
public abstract class BaseSelecteCouponDialog extends BaseToUpDialog {
    /**
     * Set once by the subclass constructor; initActivityCreated replaces any item click listener
     * the adapter already had.
     */
    private final BaseQuickAdapter<?, ?> adapter;
    /**
     * Optional and read only at tap time, so it may be set before or after the dialog is shown.
     */
    private CouponItemOnClickListener listener;

    @SuppressLint("ValidFragment")
    BaseSelecteCouponDialog(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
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
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
            // Dismisses even when no listener is set, so a tap always closes the picker.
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
