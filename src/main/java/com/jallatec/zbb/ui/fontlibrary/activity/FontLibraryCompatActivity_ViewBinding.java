/*
 * Binds and releases the view fields of FontLibraryCompatActivity for ButterKnife. The
 * one-argument constructor looks the views up under the window's decor view. The two-argument
 * constructor fills each field from the given root, and unbind sets them back to null. unbind
 * works once per binding, because a second call finds target cleared and throws.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class FontLibraryCompatActivity_ViewBinding implements Unbinder {
  private FontLibraryCompatActivity target;

  @UiThread
  public FontLibraryCompatActivity_ViewBinding(FontLibraryCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontLibraryCompatActivity_ViewBinding(FontLibraryCompatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not the named class; the
    // quoted text names the field in that error.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.rlSearchInput = Utils.findRequiredViewAsType(source, R.id.rl_search_input, "field 'rlSearchInput'", RelativeLayout.class);
    target.tvFontLibCount = Utils.findRequiredViewAsType(source, R.id.tv_font_lib_count, "field 'tvFontLibCount'", TextView.class);
    target.rvFontLibCount = Utils.findRequiredViewAsType(source, R.id.rv_font_lib_count, "field 'rvFontLibCount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontLibraryCompatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so a repeated unbind reaches
    // the throw above.
    this.target = null;

    target.ztbTitle = null;
    target.rlSearchInput = null;
    target.tvFontLibCount = null;
    target.rvFontLibCount = null;
  }
}
