/*
 * Fills and clears the single InputPhoneNumView field of TripartiteLoginCompatActivity through
 * ButterKnife's Unbinder contract.
 */
package com.jallatec.zbb.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.login.widget.InputPhoneNumView;

public class TripartiteLoginCompatActivity_ViewBinding implements Unbinder {
    private TripartiteLoginCompatActivity target;

    @UiThread
    public TripartiteLoginCompatActivity_ViewBinding(TripartiteLoginCompatActivity target) {
        // Uses the window's decor view as the root that the view lookup searches.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TripartiteLoginCompatActivity_ViewBinding(TripartiteLoginCompatActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not an InputPhoneNumView.
        target.ipnvLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.ipnv_login_phone_num, "field 'ipnvLoginPhoneNum'", InputPhoneNumView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TripartiteLoginCompatActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ipnvLoginPhoneNum = null;
    }
}
