/*
 * Binds open-class page records into rows with a title, remark text and a rounded cover image.
 * Only the image is wired for child clicks, so taps on the row text raise no child-click events.
 * Any exception while binding is printed and the row is left partly filled.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.openclass.model.OpenClassModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class OpenClassesListAdapter extends BaseQuickAdapter<OpenClassModel.PageBean.RecordsBean,BaseViewHolder> {
    public OpenClassesListAdapter(int layoutResId, @Nullable List<OpenClassModel.PageBean.RecordsBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenClassModel.PageBean.RecordsBean item) {
        try {
            helper.setText(R.id.tv_open_classes_title,item.getContent_title());
            helper.setText(R.id.tv_open_classes_content,item.getRemark());
            ImageView img = helper.getView(R.id.iv_open_classes_img);
            helper.addOnClickListener(R.id.iv_open_classes_img);
            // The cover path is appended directly to BASE_Upload_QiNiu_URL with no separator added
            // here, so the stored path must already fit that base.
            GlideImageUtil.getInstance().showRoundImageView(img.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getCover(), img, 9);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
