/*
 * Connects SelecteStudentDataCompatActivity's annotated fields to views looked up in a source
 * view, and sends clicks on the OK button to its onViewClicked. The one-argument constructor uses
 * the Activity window's decor view as the source. unbind nulls the fields and removes the click
 * listener.
 */
package com.jallatec.zbb.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class SelecteStudentDataCompatActivity_ViewBinding implements Unbinder {
  private SelecteStudentDataCompatActivity target;

  /**
   * Keeps the OK button so that unbind can remove the listener it set.
   */
  private View view7f0804a7;

  @UiThread
  public SelecteStudentDataCompatActivity_ViewBinding(SelecteStudentDataCompatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecteStudentDataCompatActivity_ViewBinding(final SelecteStudentDataCompatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source or the view has another
    // type, so a layout without these ids fails here.
    target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
    target.flStudentData = Utils.findRequiredViewAsType(source, R.id.fl_student_data, "field 'flStudentData'", FlexboxLayout.class);
    target.tvMaxSelecte = Utils.findRequiredViewAsType(source, R.id.tv_max_selecte, "field 'tvMaxSelecte'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selecte_ok, "field 'tvSelecteOk' and method 'onViewClicked'");
    target.tvSelecteOk = Utils.castView(view, R.id.tv_selecte_ok, "field 'tvSelecteOk'", TextView.class);
    view7f0804a7 = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so quick double
    // taps on OK call onViewClicked once.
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
    SelecteStudentDataCompatActivity target = this.target;
    // A second call to unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ztbTitle = null;
    target.flStudentData = null;
    target.tvMaxSelecte = null;
    target.tvSelecteOk = null;

    view7f0804a7.setOnClickListener(null);
    view7f0804a7 = null;
  }
}
