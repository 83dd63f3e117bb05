/*
 * Binds five views of CenterFunctionCompatActivity (two texts, the scroll list, the scroll layout
 * and the close icon) by id from a root view into its fields. `unbind` clears them. Because no
 * listeners are attached, click handling is set up by the activity itself.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.customview.ScrollLayout;
import com.jallatec.zbb.ui.main.customview.ScrollRecyclerView;

public class CenterFunctionCompatActivity_ViewBinding implements Unbinder {
  private CenterFunctionCompatActivity target;

  @UiThread
  public CenterFunctionCompatActivity_ViewBinding(CenterFunctionCompatActivity target) {
    // By default the search root is the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CenterFunctionCompatActivity_ViewBinding(CenterFunctionCompatActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present and the view to match the field type; the quoted
    // text identifies the field if either check fails.
    target.tvRatingWord = Utils.findRequiredViewAsType(source, R.id.tv_rating_word, "field 'tvRatingWord'", TextView.class);
    target.tvFunctionLian = Utils.findRequiredViewAsType(source, R.id.tv_function_lian, "field 'tvFunctionLian'", TextView.class);
    target.scrollList = Utils.findRequiredViewAsType(source, R.id.scroll_list, "field 'scrollList'", ScrollRecyclerView.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollLayout.class);
    target.ivCloseFunction = Utils.findRequiredViewAsType(source, R.id.iv_close_function, "field 'ivCloseFunction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFunctionCompatActivity target = this.target;
    // After the first `unbind`, `target` is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRatingWord = null;
    target.tvFunctionLian = null;
    target.scrollList = null;
    target.scrollLayout = null;
    target.ivCloseFunction = null;
  }
}
