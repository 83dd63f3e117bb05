/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * the three icon views to onViewClicked; unbind reverses all of it. The constructor must run on
 * the UI thread after the layout is in place, since each lookup is required and fails when its id
 * is missing. The three numbered view fields keep the clicked views so unbind can detach their
 * listeners.
 */
package com.jallatec.zbb.ui.camera.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbBackTitle;

public class RecognitionDetailsCompatActivity_ViewBinding implements Unbinder {
  private RecognitionDetailsCompatActivity target;

  private View view2131232084;

  private View view2131232082;

  private View view2131232083;

  @UiThread
  public RecognitionDetailsCompatActivity_ViewBinding(RecognitionDetailsCompatActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecognitionDetailsCompatActivity_ViewBinding(final RecognitionDetailsCompatActivity target,
      View source) {
    this.target = target;

    View view;
    target.ztBack = Utils.findRequiredViewAsType(source, R.id.zt_back, "field 'ztBack'", ZbbBackTitle.class);
    target.zhlvWordsList = Utils.findRequiredViewAsType(source, R.id.rv_words_list, "field 'zhlvWordsList'", RecyclerView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.zhlvWordsDataList = Utils.findRequiredViewAsType(source, R.id.rv_words_data_list, "field 'zhlvWordsDataList'", RecyclerView.class);
    // The same view supplies both the field and the click target, so it is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.zdtv_rating_word, "field 'zdtvRatingWord' and method 'onViewClicked'");
    target.zdtvRatingWord = Utils.castView(view, R.id.zdtv_rating_word, "field 'zdtvRatingWord'", ImageView.class);
    view2131232084 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdtv_all_word, "field 'zdtvAllWord' and method 'onViewClicked'");
    target.zdtvAllWord = Utils.castView(view, R.id.zdtv_all_word, "field 'zdtvAllWord'", ImageView.class);
    view2131232082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zdtv_mute, "field 'zdtvMute' and method 'onViewClicked'");
    target.zdtvMute = Utils.castView(view, R.id.zdtv_mute, "field 'zdtvMute'", ImageView.class);
    view2131232083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecognitionDetailsCompatActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.ztBack = null;
    target.zhlvWordsList = null;
    target.ivCenterImg = null;
    target.zhlvWordsDataList = null;
    target.zdtvRatingWord = null;
    target.zdtvAllWord = null;
    target.zdtvMute = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    view2131232084.setOnClickListener(null);
    view2131232084 = null;
    view2131232082.setOnClickListener(null);
    view2131232082 = null;
    view2131232083.setOnClickListener(null);
    view2131232083 = null;
  }
}
