/*
 * Course-payment coupon picker: wraps the pay info coupons in a SelecteCouponListAdapter with the
 * item_coupon_data row, so the list, taps and dismissal all come from BaseSelecteCouponDialog.
 */
package com.jallatec.zbb.ui.main.dialog;

import android.annotation.SuppressLint;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.coupon.adapter.SelecteCouponListAdapter;
import com.jallatec.zbb.ui.course.model.PayCourseModel;

import java.util.List;

/**
 * Lists the coupons usable when paying for a course.
 */
@SuppressLint("ValidFragment")
public class SelecteCouponDialog extends BaseSelecteCouponDialog {

    @SuppressLint("ValidFragment")
    public SelecteCouponDialog(List<PayCourseModel.PayInfoBean.CouponsBean> coupons) {
        super(new SelecteCouponListAdapter(R.layout.item_coupon_data, coupons));
    }

    /**
     * Same as the constructor; no arguments Bundle is used.
     */
    public static SelecteCouponDialog newInstance(List<PayCourseModel.PayInfoBean.CouponsBean> coupons) {
        return new SelecteCouponDialog(coupons);
    }
}
