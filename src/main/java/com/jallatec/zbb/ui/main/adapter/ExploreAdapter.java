/*
 * Fills one row of an explore list with a record's title, its remark text and a cover image,
 * loaded through GlideImageUtil as a rounded image with radius argument 9 from the upload base URL
 * plus the record's cover path.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.ExploreListModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class ExploreAdapter extends BaseQuickAdapter<ExploreListModel.PageBean.RecordsBean, BaseViewHolder> {

    public ExploreAdapter(int layoutResId, List<ExploreListModel.PageBean.RecordsBean> data) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ExploreListModel.PageBean.RecordsBean item) {
        // Any exception while binding is caught and printed, so a bad record leaves its row partly
        // filled instead of stopping the list.
        try {
            viewHolder.setText(R.id.tv_explore_reading_title, item.getContent_title());
            viewHolder.setText(R.id.tv_explore_reading_content, item.getRemark());

            //封面
            ImageView exploreReadingImg = (ImageView) viewHolder.getView(R.id.iv_explore_reading_img);
            // Registering the cover as a child click target lets the adapter's item-child click
            // listener receive taps on the image.
            viewHolder.addOnClickListener(R.id.iv_explore_reading_img);

            GlideImageUtil.getInstance().showRoundImageView(exploreReadingImg.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getCover(), exploreReadingImg, 9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
