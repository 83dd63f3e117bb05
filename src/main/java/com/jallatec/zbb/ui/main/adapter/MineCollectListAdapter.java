/*
 * Binds a user's collected word entries: the word font name as the type label, the word image
 * loaded by GlideUtils straight from the item's wordUrl, and backgrounds picked by wordType. The
 * whole row and the status icon each register as child-click targets, so the listener must check
 * the view id to tell a row tap from a status-icon tap.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.main.model.MineCollectModel;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class MineCollectListAdapter extends BaseQuickAdapter<MineCollectModel.MyCollectionBean
        .RecordsBean, BaseViewHolder> {
    public MineCollectListAdapter(int layoutResId, @Nullable List<MineCollectModel
            .MyCollectionBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineCollectModel.MyCollectionBean
            .RecordsBean item) {
        try {
            // wordUrl is used as a full address, unlike the other adapters here that prefix the
            // upload base URL.
            String wordName = item.getWordUrl();
            viewHolder.setText(R.id.tv_collect_word_type, item.getWordFontName());
            ImageView iv_collectWord = (ImageView) viewHolder.getView(R.id.iv_collect_word_img);
            viewHolder.addOnClickListener(R.id.rl_item_collect);
            viewHolder.addOnClickListener(R.id.iv_collect_word_status);
            // Only wordType 1 and 2 set backgrounds; other values keep whatever backgrounds the
            // recycled row last had.
            if (item.getWordType() == 1) {
                viewHolder.setBackgroundRes(R.id.rl_item_collect, R.drawable.shape_bg_fff_8);
                viewHolder.setBackgroundRes(R.id.tv_collect_word_type, R.drawable.shap_collect_bg_a8e5ff);
            } else if (item.getWordType() == 2) {
                viewHolder.setBackgroundRes(R.id.rl_item_collect, R.drawable.shape_bg_d7ffaf_8);
                viewHolder.setBackgroundRes(R.id.tv_collect_word_type, R.drawable.shap_collect_bg_c0ef92);
            }
            //加载图片
            GlideUtils.loadImg2View(wordName, iv_collectWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
