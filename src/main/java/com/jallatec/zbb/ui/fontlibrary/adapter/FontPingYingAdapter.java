/*
 * Shows each pronunciation entry of a character as a row holding its wholeSyllable text, and
 * registers the pingying view so taps on it reach the adapter's child click listener.
 */
package com.jallatec.zbb.ui.fontlibrary.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.fontlibrary.model.WordDetailModel2;

import java.util.List;

/**
 * Items are WordDetailModel2.WordToneBean, a distinct type from WordDetailModel.WordToneBean.
 */
public class FontPingYingAdapter extends BaseQuickAdapter<WordDetailModel2.WordToneBean, BaseViewHolder> {


    public FontPingYingAdapter(int layoutResId, @Nullable List<WordDetailModel2.WordToneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordDetailModel2.WordToneBean item) {
        helper.setText(R.id.tv_word_pinyin1, item.getWholeSyllable());
        helper.addOnClickListener(R.id.pingying);
    }
}
