/*
 * Binds the search screen's input, result text, result list, history row container and five
 * history text views to the activity's fields. Each of the five history views also gets a click
 * listener that forwards the clicked view to the activity's onViewClicked, so one handler serves
 * all five and must tell them apart by the view. The history views are also held in this binder's
 * own fields, so unbind can detach those listeners after clearing the activity's fields; unbind
 * may run only once.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.fontlibrary.widget.SearchInputView;

public class SearchFontCompatActivity_ViewBinding implements Unbinder {
    private SearchFontCompatActivity target;

    /**
     * Held only so unbind can remove the listener, because the activity's matching field is nulled
     * earlier in unbind.
     */
    private View histroy1View;
    private View histroy2View;
    private View histroy3View;
    private View histroy4View;
    private View histroy5View;

    @UiThread
    public SearchFontCompatActivity_ViewBinding(SearchFontCompatActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFontCompatActivity_ViewBinding(final SearchFontCompatActivity target, View source) {
        this.target = target;

        target.sivSearchArea = Utils.findRequiredViewAsType(source, R.id.siv_search_area, "field 'sivSearchArea'", SearchInputView.class);
        target.tvSearchFontContent = Utils.findRequiredViewAsType(source, R.id.tv_search_font_content, "field 'tvSearchFontContent'", TextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);

        View view;
        // The view is found once and then cast, so the same instance backs both the field and the
        // click listener; a missing view, or one that isn't a TextView, throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.tv_histroy_1, "field 'tvHistroy1' and method 'onViewClicked'");
        target.tvHistroy1 = Utils.castView(view, R.id.tv_histroy_1, "field 'tvHistroy1'", TextView.class);
        histroy1View = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap calls onViewClicked once.
        histroy1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_histroy_2, "field 'tvHistroy2' and method 'onViewClicked'");
        target.tvHistroy2 = Utils.castView(view, R.id.tv_histroy_2, "field 'tvHistroy2'", TextView.class);
        histroy2View = view;
        histroy2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_histroy_3, "field 'tvHistroy3' and method 'onViewClicked'");
        target.tvHistroy3 = Utils.castView(view, R.id.tv_histroy_3, "field 'tvHistroy3'", TextView.class);
        histroy3View = view;
        histroy3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_histroy_4, "field 'tvHistroy4' and method 'onViewClicked'");
        target.tvHistroy4 = Utils.castView(view, R.id.tv_histroy_4, "field 'tvHistroy4'", TextView.class);
        histroy4View = view;
        histroy4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_histroy_5, "field 'tvHistroy5' and method 'onViewClicked'");
        target.tvHistroy5 = Utils.castView(view, R.id.tv_histroy_5, "field 'tvHistroy5'", TextView.class);
        histroy5View = view;
        histroy5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.llSearchHistroy = Utils.findRequiredViewAsType(source, R.id.ll_search_histroy, "field 'llSearchHistroy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFontCompatActivity target = this.target;
        // target is cleared before anything else, so a second call to unbind throws rather than
        // touching the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sivSearchArea = null;
        target.tvSearchFontContent = null;
        target.rvSearchResult = null;
        target.tvHistroy1 = null;
        target.tvHistroy2 = null;
        target.tvHistroy3 = null;
        target.tvHistroy4 = null;
        target.tvHistroy5 = null;
        target.llSearchHistroy = null;

        // Removing the listener drops the path from the view back to the activity through the
        // anonymous class.
        histroy1View.setOnClickListener(null);
        histroy1View = null;
        histroy2View.setOnClickListener(null);
        histroy2View = null;
        histroy3View.setOnClickListener(null);
        histroy3View = null;
        histroy4View.setOnClickListener(null);
        histroy4View = null;
        histroy5View.setOnClickListener(null);
        histroy5View = null;
    }
}
