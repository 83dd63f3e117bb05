/*
 * Turns each copybook record into a list row. The row shows the download count in a text label and
 * the copybook name, and it loads the cover image with rounded corners. The download button is
 * registered as a child view, so taps on it go to the adapter's child-click listener instead of
 * being handled inside the row.
 */
package com.jallatec.zbb.ui.fontmodel.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.fontmodel.model.FontModelModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class FontModelAdapter extends BaseQuickAdapter<FontModelModel.PageBean.RecordsBean, BaseViewHolder> {

    public FontModelAdapter(int layoutResId, @Nullable List<FontModelModel.PageBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FontModelModel.PageBean.RecordsBean item) {
        helper.setText(R.id.tv_download_count, "已下载" + item.getDownloadNum() + "次");
        helper.setText(R.id.tv_font_model_course, item.getCopybookName());
        ImageView imageView = helper.getView(R.id.iv_font_model_img);
        // The cover URL is the upload base URL followed directly by the record's cover path, with
        // no separator added, so any slash must come from one of the two strings.
        GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getCoverUrl(), imageView);

        // Without this registration, BaseQuickAdapter would not report taps on the download button
        // to setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_font_model_download);

    }
}
