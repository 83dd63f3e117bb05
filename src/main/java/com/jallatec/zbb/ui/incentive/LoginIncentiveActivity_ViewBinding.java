/*
 * Connects LoginIncentiveActivity's annotated fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument constructor
 * looks up each id under the given root and casts the view, failing if a view is missing or has
 * the wrong type. unbind nulls those fields and works only once.
 */
package com.jallatec.zbb.ui.incentive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;

public class LoginIncentiveActivity_ViewBinding implements Unbinder {
  private LoginIncentiveActivity target;

  @UiThread
  public LoginIncentiveActivity_ViewBinding(LoginIncentiveActivity target) {
    // Works only once the activity's layout is in the window, because every lookup below needs its
    // view to be present.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginIncentiveActivity_ViewBinding(LoginIncentiveActivity target, View source) {
    this.target = target;

    target.ivIncentiveStar1 = Utils.findRequiredViewAsType(source, R.id.iv_incentive_star_1, "field 'ivIncentiveStar1'", ImageView.class);
    target.ivIncentiveStar2 = Utils.findRequiredViewAsType(source, R.id.iv_incentive_star_2, "field 'ivIncentiveStar2'", ImageView.class);
    target.ivIncentiveStar3 = Utils.findRequiredViewAsType(source, R.id.iv_incentive_star_3, "field 'ivIncentiveStar3'", ImageView.class);
    target.tvIncentiveText = Utils.findRequiredViewAsType(source, R.id.tv_incentive_text, "field 'tvIncentiveText'", TextView.class);
    target.tvIncentiveFinish = Utils.findRequiredViewAsType(source, R.id.tv_incentive_finish, "field 'tvIncentiveFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginIncentiveActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references while the activity object may still be alive.
    target.ivIncentiveStar1 = null;
    target.ivIncentiveStar2 = null;
    target.ivIncentiveStar3 = null;
    target.tvIncentiveText = null;
    target.tvIncentiveFinish = null;
  }
}
