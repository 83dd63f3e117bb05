/*
 * Fills ImageBrowseDialog's view-pager and counter fields from a source view, and clears those
 * fields again on unbind.
 */
package com.jallatec.zbb.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.lazy.PhotoViewPager;

public class ImageBrowseDialog_ViewBinding implements Unbinder {
  private ImageBrowseDialog target;

  @UiThread
  public ImageBrowseDialog_ViewBinding(ImageBrowseDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", PhotoViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseDialog target = this.target;
    // Unbinding works only once, because target is cleared at the next step and a second call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvPosition = null;
  }
}
