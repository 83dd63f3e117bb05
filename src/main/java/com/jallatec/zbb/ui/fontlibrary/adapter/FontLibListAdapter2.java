/*
 * Binds StandardWordBean items into rows that show only the font name and the image at the item's
 * URL, loaded with Glide using the image view's own context. Just the whole-row view id is
 * registered for child click callbacks, with no collect icon or type colouring.
 */
package com.jallatec.zbb.ui.fontlibrary.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;

import java.util.List;

public class FontLibListAdapter2 extends BaseQuickAdapter<WordFontModel.WordBean.StandardWordBean, BaseViewHolder> {


    public FontLibListAdapter2(int layoutResId, @Nullable List<WordFontModel.WordBean.StandardWordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordFontModel.WordBean.StandardWordBean item) {
        try {
            String url = item.getWordUrl();
            helper.setText(R.id.tv_collect_word_type, item.getWordFontName());
            ImageView font_word = helper.getView(R.id.iv_font_word);
            helper.addOnClickListener(R.id.rl_item_font_word);
            Glide.with(font_word.getContext()).load(url).into(font_word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
