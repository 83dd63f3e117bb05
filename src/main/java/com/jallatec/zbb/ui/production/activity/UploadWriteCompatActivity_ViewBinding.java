/*
 * Binds the title bar, progress view and image view of UploadWriteCompatActivity from its layout
 * into the activity's fields. It also routes debounced image clicks to `onViewClicked`. `unbind`
 * reverses this once, clearing the fields and the listener.
 */
package com.jallatec.zbb.ui.production.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.setting.UploadImgProgressView;

public class UploadWriteCompatActivity_ViewBinding implements Unbinder {
  private UploadWriteCompatActivity target;

  private View ivUploadWriteImgView;

  @UiThread
  public UploadWriteCompatActivity_ViewBinding(UploadWriteCompatActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWriteCompatActivity_ViewBinding(final UploadWriteCompatActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.upload_dialog = Utils.findRequiredViewAsType(source, R.id.uipv_loading, "field 'upload_dialog'", UploadImgProgressView.class);
    // The image view is fetched as a plain View first because it serves both as a field and as the
    // click source; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_upload_write_img, "field 'ivUploadWriteImg' and method 'onViewClicked'");
    target.ivUploadWriteImg = Utils.castView(view, R.id.iv_upload_write_img, "field 'ivUploadWriteImg'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    ivUploadWriteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWriteCompatActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.upload_dialog = null;
    target.ivUploadWriteImg = null;

    ivUploadWriteImgView.setOnClickListener(null);
    ivUploadWriteImgView = null;
  }
}
