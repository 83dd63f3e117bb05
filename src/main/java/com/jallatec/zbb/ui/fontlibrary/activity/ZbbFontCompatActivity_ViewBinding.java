/*
 * Connects the font detail activity's view fields to the views in its layout by id, and
 * disconnects them again. The first constructor searches the whole window, and the second searches
 * any given root view. Each field gets a required, type-checked lookup. unbind clears the target
 * and every bound field, and it can run only once.
 */
package com.jallatec.zbb.ui.fontlibrary.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallatec.zbb.R;
import com.jallatec.zbb.title.ZbbTitleBar;

public class ZbbFontCompatActivity_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, which is how a second unbind call is detected.
     */
    private ZbbFontCompatActivity target;

    @UiThread
    public ZbbFontCompatActivity_ViewBinding(ZbbFontCompatActivity target) {
        // The window's decor view is the root of the search, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZbbFontCompatActivity_ViewBinding(ZbbFontCompatActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field name goes into that error message.
        target.ztbTitle = Utils.findRequiredViewAsType(source, R.id.ztb_title, "field 'ztbTitle'", ZbbTitleBar.class);
        target.tvWordText = Utils.findRequiredViewAsType(source, R.id.tv_word_text, "field 'tvWordText'", TextView.class);
        target.tvWordBihua = Utils.findRequiredViewAsType(source, R.id.tv_word_bihua, "field 'tvWordBihua'", TextView.class);
        target.tvWordBishun = Utils.findRequiredViewAsType(source, R.id.tv_word_bishun, "field 'tvWordBishun'", TextView.class);
        target.tvWordBushou = Utils.findRequiredViewAsType(source, R.id.tv_word_bushou, "field 'tvWordBushou'", TextView.class);
        target.tvWordJiegou = Utils.findRequiredViewAsType(source, R.id.tv_word_jiegou, "field 'tvWordJiegou'", TextView.class);
        target.llWordMeans = Utils.findRequiredViewAsType(source, R.id.ll_word_means, "field 'llWordMeans'", LinearLayout.class);
        target.tvWordSiyi = Utils.findRequiredViewAsType(source, R.id.tv_word_siyi, "field 'tvWordSiyi'", TextView.class);
        target.llWordGroup = Utils.findRequiredViewAsType(source, R.id.ll_word_group, "field 'llWordGroup'", LinearLayout.class);
        target.tvWordCizu = Utils.findRequiredViewAsType(source, R.id.tv_word_cizu, "field 'tvWordCizu'", TextView.class);
        target.ivWordPic = Utils.findRequiredViewAsType(source, R.id.iv_word_pic, "field 'ivWordPic'", ImageView.class);
        target.ivCollectStatus = Utils.findRequiredViewAsType(source, R.id.iv_collect_status, "field 'ivCollectStatus'", ImageView.class);
        target.tvWordPinyin1 = Utils.findRequiredViewAsType(source, R.id.tv_word_pinyin1, "field 'tvWordPinyin1'", TextView.class);
        target.tvWordPinyin2 = Utils.findRequiredViewAsType(source, R.id.tv_word_pinyin2, "field 'tvWordPinyin2'", TextView.class);
        target.tvWordPinyin3 = Utils.findRequiredViewAsType(source, R.id.tv_word_pinyin3, "field 'tvWordPinyin3'", TextView.class);
        target.tvWordPinyin4 = Utils.findRequiredViewAsType(source, R.id.tv_word_pinyin4, "field 'tvWordPinyin4'", TextView.class);
        target.llWordAnagrammatic = Utils.findRequiredViewAsType(source, R.id.ll_word_anagrammatic, "field 'llWordAnagrammatic'", LinearLayout.class);
        target.tvWordZimi = Utils.findRequiredViewAsType(source, R.id.tv_word_zimi, "field 'tvWordZimi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZbbFontCompatActivity target = this.target;
        // A second unbind fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so the binding no longer holds the activity, and
        // then each field is cleared.
        this.target = null;

        target.ztbTitle = null;
        target.tvWordText = null;
        target.tvWordBihua = null;
        target.tvWordBishun = null;
        target.tvWordBushou = null;
        target.tvWordJiegou = null;
        target.llWordMeans = null;
        target.tvWordSiyi = null;
        target.llWordGroup = null;
        target.tvWordCizu = null;
        target.ivWordPic = null;
        target.ivCollectStatus = null;
        target.tvWordPinyin1 = null;
        target.tvWordPinyin2 = null;
        target.tvWordPinyin3 = null;
        target.tvWordPinyin4 = null;
        target.llWordAnagrammatic = null;
        target.tvWordZimi = null;
    }
}
