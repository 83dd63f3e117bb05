/*
 * Binds PaySuccessActivity's annotated fields to the views of its layout and routes clicks on the
 * bottom button to onViewClicked, following Butter Knife's generated-binding pattern. The
 * constructor looks up every view once, using the window's decor view when no source is given.
 * unbind later clears the same fields and the click listener.
 */
package com.jallatec.zbb.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View tvPayResulrSuccessView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Looking views up in the decor view only works once the activity's content view has been
        // set. This constructor must run after the layout is inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        // The bottom button is first found as a plain View and kept in tvPayResulrSuccessView.
        // unbind can then remove its listener after the activity field has been nulled.
        view = Utils.findRequiredView(source, R.id.tv_pay_resulr_success, "field 'tvPayResulrSuccess' and method 'onViewClicked'");
        target.tvPayResulrSuccess = Utils.castView(view, R.id.tv_pay_resulr_success, "field 'tvPayResulrSuccess'", TextView.class);
        tvPayResulrSuccessView = view;
        // Butter Knife's debouncing listener drops a click that arrives in the same main-thread
        // frame as an earlier one. A double tap therefore does not call onViewClicked, and so
        // finish, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivPatResultImg = Utils.findRequiredViewAsType(source, R.id.iv_pat_result_img, "field 'ivPatResultImg'", ImageView.class);
        target.tvPatResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_pat_result_title, "field 'tvPatResultTitle'", TextView.class);
        target.tvPatResultText1 = Utils.findRequiredViewAsType(source, R.id.tv_pat_result_text1, "field 'tvPatResultText1'", TextView.class);
        target.tvPatResultText2 = Utils.findRequiredViewAsType(source, R.id.tv_pat_result_text2, "field 'tvPatResultText2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ztbTitle = null;
        target.tvPayResulrSuccess = null;
        target.ivPatResultImg = null;
        target.tvPatResultTitle = null;
        target.tvPatResultText1 = null;
        target.tvPatResultText2 = null;

        // The listener is removed from the kept view rather than the activity field, which was set
        // to null just above.
        tvPayResulrSuccessView.setOnClickListener(null);
        tvPayResulrSuccessView = null;
    }
}
