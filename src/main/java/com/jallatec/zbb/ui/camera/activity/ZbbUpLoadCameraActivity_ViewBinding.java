/*
 * Connects ZbbUpLoadCameraActivity's annotated fields to views in its layout and sends clicks on
 * four of them to onViewClicked. The constructor finds each view by id, checks its type and
 * assigns it to the activity. The four clickable views are also kept here so unbind can remove
 * their listeners. unbind clears every field it set and cannot be called twice.
 */
package com.jallatec.zbb.ui.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.camare.MaskSurfaceView;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ZbbUpLoadCameraActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which marks the binding as
   * cleared.
   */
  private ZbbUpLoadCameraActivity target;

  /**
   * Holds the camera_iv_take view so unbind can detach its listener; the next three fields do the
   * same for reshoot, upload_photo and choose_pic.
   */
  private View view2131230822;

  private View view2131231359;

  private View view2131232018;

  private View view2131230842;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window.
   */
  @UiThread
  public ZbbUpLoadCameraActivity_ViewBinding(ZbbUpLoadCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZbbUpLoadCameraActivity_ViewBinding(final ZbbUpLoadCameraActivity target, View source) {
    this.target = target;

    View view;
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rlReferencePoint = Utils.findRequiredViewAsType(source, R.id.rl_reference_point, "field 'rlReferencePoint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_iv_take, "field 'cameraIvTake' and method 'onViewClicked'");
    target.cameraIvTake = Utils.castView(view, R.id.camera_iv_take, "field 'cameraIvTake'", ImageView.class);
    view2131230822 = view;
    // Debouncing listeners drop repeated clicks arriving in quick succession before calling the
    // shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherComments = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comments, "field 'tvTeacherComments'", TextView.class);
    target.bottomButton = Utils.findRequiredViewAsType(source, R.id.bottom_button, "field 'bottomButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reshoot, "field 'reshoot' and method 'onViewClicked'");
    target.reshoot = Utils.castView(view, R.id.reshoot, "field 'reshoot'", RelativeLayout.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_photo, "field 'uploadPhoto' and method 'onViewClicked'");
    target.uploadPhoto = Utils.castView(view, R.id.upload_photo, "field 'uploadPhoto'", RelativeLayout.class);
    view2131232018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", MaskSurfaceView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_pic, "field 'choosePic' and method 'onViewClicked'");
    target.choosePic = Utils.castView(view, R.id.choose_pic, "field 'choosePic'", TextView.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takePhone = Utils.findRequiredViewAsType(source, R.id.take_phone, "field 'takePhone'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call through to it, since it nulls the activity's view
   * fields and detaches the four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZbbUpLoadCameraActivity target = this.target;
    // target being null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.rlReferencePoint = null;
    target.cameraIvTake = null;
    target.tvTeacherComments = null;
    target.bottomButton = null;
    target.reshoot = null;
    target.uploadPhoto = null;
    target.surfaceView = null;
    target.imageView = null;
    target.choosePic = null;
    target.takePhone = null;

    // Removing the listener drops its reference to the activity before the stored view is
    // released.
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
