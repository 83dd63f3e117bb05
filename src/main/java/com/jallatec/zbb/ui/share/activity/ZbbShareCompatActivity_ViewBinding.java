/*
 * Butter Knife binding for the share activity. The constructor finds the four views by id under a
 * root view and stores them in the activity's @BindView fields, and unbind clears them.
 */
package com.jallatec.zbb.ui.share.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.share.widget.ZbbShareChannelsView;

/**
 * 分享页面
 */
public class ZbbShareCompatActivity_ViewBinding implements Unbinder {
    private ZbbShareCompatActivity target;

    @UiThread
    public ZbbShareCompatActivity_ViewBinding(ZbbShareCompatActivity target) {
        // The window's decor view is used as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZbbShareCompatActivity_ViewBinding(ZbbShareCompatActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field when the id is not found or the view is of
        // another type.
        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'ivShareImg'", ImageView.class);
        target.pbShareProgress = Utils.findRequiredViewAsType(source, R.id.pb_share_progress, "field 'pbShareProgress'", ProgressBar.class);
        target.zscvShareChannels = Utils.findRequiredViewAsType(source, R.id.zscv_share_channels, "field 'zscvShareChannels'", ZbbShareChannelsView.class); //支持的渠道数据
    }

    @Override
    @CallSuper
    public void unbind() {
        ZbbShareCompatActivity target = this.target;
        // A second unbind is rejected, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is detected by the check above.
        this.target = null;

        target.ztbTitle = null;
        target.ivShareImg = null;
        target.pbShareProgress = null;
        target.zscvShareChannels = null;
    }
}
