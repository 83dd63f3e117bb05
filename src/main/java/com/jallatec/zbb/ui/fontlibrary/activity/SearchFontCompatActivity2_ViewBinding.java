/*
 * Binds the search screen's title bar, search input and result list to the activity's fields, and
 * clears them again on unbind. Each lookup fails with an exception naming the field if the view is
 * missing or is of another type, so the layout must hold all three ids.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;
import com.jallatec.zbb.ui.fontlibrary.widget.SearchInputView2;

public class SearchFontCompatActivity2_ViewBinding implements Unbinder {
    private SearchFontCompatActivity2 target;

    @UiThread
    public SearchFontCompatActivity2_ViewBinding(SearchFontCompatActivity2 target) {
        // With no root given, lookups start from the window's decor view, so the activity's
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFontCompatActivity2_ViewBinding(SearchFontCompatActivity2 target, View source) {
        this.target = target;

        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        target.sivSearchArea = Utils.findRequiredViewAsType(source, R.id.siv_search_area, "field 'sivSearchArea'", SearchInputView2.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFontCompatActivity2 target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ztbTitle = null;
        target.sivSearchArea = null;
        target.rvSearchResult = null;
    }
}
