/*
 * Connects UploadProductCompatActivity's three view fields to its layout and routes clicks on the
 * upload image to onViewClicked. The clicked view is kept so unbind can detach its listener.
 * unbind may be called only once.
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

public class UploadProductCompatActivity_ViewBinding implements Unbinder {
  private UploadProductCompatActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's field has been
   * nulled.
   */
  private View ivUploadWriteImgView;

  @UiThread
  public UploadProductCompatActivity_ViewBinding(UploadProductCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadProductCompatActivity_ViewBinding(final UploadProductCompatActivity target,
      View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.upload_dialog = Utils.findRequiredViewAsType(source, R.id.uipv_loading, "field 'upload_dialog'", UploadImgProgressView.class);
    // The view is looked up once and then cast, so the same instance receives both the field and
    // the click handler; the error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_upload_write_img, "field 'ivUploadWriteImg' and method 'onViewClicked'");
    target.ivUploadWriteImg = Utils.castView(view, R.id.iv_upload_write_img, "field 'ivUploadWriteImg'", ImageView.class);
    ivUploadWriteImgView = view;
    // The debouncing listener filters rapid repeated clicks, so one tap opens the photo dialog
    // once.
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
    UploadProductCompatActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.upload_dialog = null;
    target.ivUploadWriteImg = null;

    // Detaching the listener stops the view from calling into the activity after unbind.
    ivUploadWriteImgView.setOnClickListener(null);
    ivUploadWriteImgView = null;
  }
}
