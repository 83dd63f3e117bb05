/*
 * Fills each view field of EnvironmentSwitchCompatActivity by id from a root view, checking the
 * view type, and clears all of them again in unbind.
 */
package com.jallatec.zbb.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class EnvironmentSwitchCompatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EnvironmentSwitchCompatActivity target;

  @UiThread
  public EnvironmentSwitchCompatActivity_ViewBinding(EnvironmentSwitchCompatActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnvironmentSwitchCompatActivity_ViewBinding(EnvironmentSwitchCompatActivity target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", RadioButton.class);
    target.pre = Utils.findRequiredViewAsType(source, R.id.pre, "field 'pre'", RadioButton.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.onlineh5 = Utils.findRequiredViewAsType(source, R.id.onlineh5, "field 'onlineh5'", RadioButton.class);
    target.preh5 = Utils.findRequiredViewAsType(source, R.id.preh5, "field 'preh5'", RadioButton.class);
    target.testh5 = Utils.findRequiredViewAsType(source, R.id.testh5, "field 'testh5'", RadioButton.class);
    target.h5group = Utils.findRequiredViewAsType(source, R.id.h5group, "field 'h5group'", RadioGroup.class);
    target.h5EditText = Utils.findRequiredViewAsType(source, R.id.h5EditText, "field 'h5EditText'", EditText.class);
    target.serverEditText = Utils.findRequiredViewAsType(source, R.id.serverEditText, "field 'serverEditText'", EditText.class);
    target.jumpH5EditText = Utils.findRequiredViewAsType(source, R.id.jumpH5EditText, "field 'jumpH5EditText'", EditText.class);
    target.jumpBtn = Utils.findRequiredViewAsType(source, R.id.jumpBtn, "field 'jumpBtn'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnvironmentSwitchCompatActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so the activity keeps no view references after unbind.
    target.online = null;
    target.pre = null;
    target.test = null;
    target.group = null;
    target.onlineh5 = null;
    target.preh5 = null;
    target.testh5 = null;
    target.h5group = null;
    target.h5EditText = null;
    target.serverEditText = null;
    target.jumpH5EditText = null;
    target.jumpBtn = null;
    target.yes = null;
  }
}
