/*
 * Fills and clears the three view fields of VerifycationCompatActivity: hint text, code layout and
 * resend label. The single-argument constructor searches the window decor view. unbind nulls the
 * stored target and then each field.
 */
package com.jallatec.zbb.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.login.widget.PhoneCodeLayout;

public class VerifycationCompatActivity_ViewBinding implements Unbinder {
    private VerifycationCompatActivity target;

    @UiThread
    public VerifycationCompatActivity_ViewBinding(VerifycationCompatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifycationCompatActivity_ViewBinding(VerifycationCompatActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, naming the field
        // in the message.
        target.verifycationHint = Utils.findRequiredViewAsType(source, R.id.tv_verifycation_hint, "field 'verifycationHint'", TextView.class);
        target.inputVerifyArea = Utils.findRequiredViewAsType(source, R.id.vl_input_verify_area, "field 'inputVerifyArea'", PhoneCodeLayout.class);
        target.retryVerify = Utils.findRequiredViewAsType(source, R.id.tv_retry_verify, "field 'retryVerify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifycationCompatActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifycationHint = null;
        target.inputVerifyArea = null;
        target.retryVerify = null;
    }
}
