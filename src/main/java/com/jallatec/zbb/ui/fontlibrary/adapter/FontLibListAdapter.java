/*
 * Binds each font rendering of a character into a list row. convert sets the font name label,
 * picks the collect icon from the item's collection flag, and picks the row and label backgrounds
 * from its word type. It then registers two child views for click callbacks and loads the item's
 * image URL into the picture view through GlideUtils. Items are
 * WordFontModel.WordBean.StandardWordBean, the element type of the standardWord list that
 * querySearchWord returns.
 */
package com.jallatec.zbb.ui.fontlibrary.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.fontlibrary.model.WordFontModel;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class FontLibListAdapter extends BaseQuickAdapter<WordFontModel.WordBean.StandardWordBean, BaseViewHolder> {


    public FontLibListAdapter(int layoutResId, @Nullable List<WordFontModel.WordBean.StandardWordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordFontModel.WordBean.StandardWordBean item) {
        // Any exception while binding is printed and swallowed, so a failure part way leaves the
        // row with only the steps done before it.
        try {
            String url = item.getWordUrl();
            helper.setText(R.id.tv_collect_word_type, item.getWordFontName());
            ImageView font_word = helper.getView(R.id.iv_font_word);
            int collection = item.getCollection();
            // Only 0 and 1 change the icon; other values leave whatever background the recycled
            // row view already had.
            if (collection == 0) {
                helper.setBackgroundRes(R.id.iv_font_collect_word_status, R.mipmap.icon_item_uncollect);
            } else if (collection == 1) {
                helper.setBackgroundRes(R.id.iv_font_collect_word_status, R.mipmap.icon_item_collect);
            }
            helper.addOnClickListener(R.id.rl_item_font_word);
            helper.addOnClickListener(R.id.iv_font_collect_word_status);
            int wordType = item.getWordType();
            if (wordType == 1) {
                helper.setBackgroundRes(R.id.rl_item_font_word, R.drawable.shape_bg_d5f0ff_8);
                helper.setBackgroundRes(R.id.tv_collect_word_type, R.drawable.shap_collect_bg_a8e5ff);
            } else if (wordType == 2) {
                helper.setBackgroundRes(R.id.rl_item_font_word, R.drawable.shape_bg_d7ffaf_8);
                helper.setBackgroundRes(R.id.tv_collect_word_type, R.drawable.shap_collect_bg_c0ef92);
            }
            GlideUtils.loadImg2View(url, font_word);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
