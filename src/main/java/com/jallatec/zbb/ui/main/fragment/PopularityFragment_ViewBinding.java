/*
 * Wires PopularityFragment's view fields to an inflated layout. The constructor looks up each of
 * the eleven views by id in the given root and assigns it to the matching fragment field. unbind
 * later sets every one of those fields back to null and drops the binding's own reference to the
 * fragment. A binding can be unbound only once.
 */
package com.jallatec.zbb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.widget.NoScrollRecycleView;

public class PopularityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and relies on null to detect a repeated call.
   */
  private PopularityFragment target;

  @UiThread
  public PopularityFragment_ViewBinding(PopularityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.secondHeadImg = Utils.findRequiredViewAsType(source, R.id.second_head_img, "field 'secondHeadImg'", ImageView.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
    target.secondUpNumber = Utils.findRequiredViewAsType(source, R.id.second_up_number, "field 'secondUpNumber'", TextView.class);
    target.firstHeadImg = Utils.findRequiredViewAsType(source, R.id.first_head_img, "field 'firstHeadImg'", ImageView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.firstUpNumber = Utils.findRequiredViewAsType(source, R.id.first_up_number, "field 'firstUpNumber'", TextView.class);
    target.thirdHeadImg = Utils.findRequiredViewAsType(source, R.id.third_head_img, "field 'thirdHeadImg'", ImageView.class);
    target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
    target.thirdUpNumber = Utils.findRequiredViewAsType(source, R.id.third_up_number, "field 'thirdUpNumber'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", NoScrollRecycleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularityFragment target = this.target;
    // A repeated unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the fragment either.
    this.target = null;

    // After these assignments the fragment holds no reference to any view of the destroyed
    // hierarchy.
    target.secondHeadImg = null;
    target.secondName = null;
    target.secondUpNumber = null;
    target.firstHeadImg = null;
    target.firstName = null;
    target.firstUpNumber = null;
    target.thirdHeadImg = null;
    target.thirdName = null;
    target.thirdUpNumber = null;
    target.rlData = null;
    target.tvTitle = null;
  }
}
