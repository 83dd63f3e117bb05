/*
 * Binds the character detail screen's title bar, picture, tone grid, text rows and their row
 * containers to the activity's fields, and clears them all on unbind. Every lookup is required, so
 * a missing id or a view of another type throws and names the field. No click listeners are
 * attached here, so unbind only has to null fields.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ZbbFontCompat2Activity_ViewBinding implements Unbinder {
    private ZbbFontCompat2Activity target;

    @UiThread
    public ZbbFontCompat2Activity_ViewBinding(ZbbFontCompat2Activity target) {
        // The one-argument form searches from the window's decor view, so it must run after the
        // activity's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZbbFontCompat2Activity_ViewBinding(ZbbFontCompat2Activity target, View source) {
        this.target = target;

        // Lookups run in order and stop at the first failure, which leaves the activity's later
        // fields unset.
        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        target.ivWordPic = Utils.findRequiredViewAsType(source, R.id.iv_word_pic, "field 'ivWordPic'", ImageView.class);
        target.rlWordPic = Utils.findRequiredViewAsType(source, R.id.rl_word_pic, "field 'rlWordPic'", RelativeLayout.class);
        target.tvWordText = Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'tvWordText'", TextView.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.tvWordBihua = Utils.findRequiredViewAsType(source, R.id.tv_word_bihua, "field 'tvWordBihua'", TextView.class);
        target.tvWordBushou = Utils.findRequiredViewAsType(source, R.id.tv_word_bushou, "field 'tvWordBushou'", TextView.class);
        target.tvSynonyms = Utils.findRequiredViewAsType(source, R.id.tv_synonyms, "field 'tvSynonyms'", TextView.class);
        target.llSynonyms = Utils.findRequiredViewAsType(source, R.id.ll_synonyms, "field 'llSynonyms'", LinearLayout.class);
        target.tvAynonyms = Utils.findRequiredViewAsType(source, R.id.tv_aynonyms, "field 'tvAynonyms'", TextView.class);
        target.llAntonyms = Utils.findRequiredViewAsType(source, R.id.ll_antonyms, "field 'llAntonyms'", LinearLayout.class);
        target.tvWordCizu = Utils.findRequiredViewAsType(source, R.id.tv_word_cizu, "field 'tvWordCizu'", TextView.class);
        target.llWordGroup = Utils.findRequiredViewAsType(source, R.id.ll_word_group, "field 'llWordGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZbbFontCompat2Activity target = this.target;
        // Nulling target first makes a repeat unbind throw, so it runs at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view reference the activity holds is dropped, so none of these fields can be used
        // after unbind.
        target.ztbTitle = null;
        target.ivWordPic = null;
        target.rlWordPic = null;
        target.tvWordText = null;
        target.rvSearchResult = null;
        target.tvWordBihua = null;
        target.tvWordBushou = null;
        target.tvSynonyms = null;
        target.llSynonyms = null;
        target.tvAynonyms = null;
        target.llAntonyms = null;
        target.tvWordCizu = null;
        target.llWordGroup = null;
    }
}
