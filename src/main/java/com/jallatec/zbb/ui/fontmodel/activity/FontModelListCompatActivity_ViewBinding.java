/*
 * Fills the activity's three annotated view fields by id lookup and nulls them on unbind. Lookups
 * use the window decor view unless a root view is supplied. Calling unbind twice throws, because
 * the target reference is cleared on the first call.
 */
package com.jallatec.zbb.ui.fontmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class FontModelListCompatActivity_ViewBinding implements Unbinder {
    private FontModelListCompatActivity target;

    @UiThread
    public FontModelListCompatActivity_ViewBinding(FontModelListCompatActivity target) {
        // With no root given, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FontModelListCompatActivity_ViewBinding(FontModelListCompatActivity target, View source) {
        this.target = target;

        // The field description is used in the error raised if the id is absent or has another
        // view type.
        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        target.pbDownLoadProgress = Utils.findRequiredViewAsType(source, R.id.pb_download_progress, "field 'pbDownLoadProgress'", ProgressBar.class);
        target.rvFontModel = Utils.findRequiredViewAsType(source, R.id.rv_font_model, "field 'rvFontModel'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FontModelListCompatActivity target = this.target;
        // target is nulled before the fields, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ztbTitle = null;
        target.pbDownLoadProgress = null;
        target.rvFontModel = null;
    }
}
