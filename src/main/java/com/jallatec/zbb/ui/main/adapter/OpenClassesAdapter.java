/*
 * Binds open-class items into cards showing the title, a watch count with a 次 suffix, and a cover
 * image loaded with 9 as the rounding argument from a path joined onto the upload base URL. The
 * cover image is registered as a clickable child so taps reach the adapter's child-click listener.
 * Exceptions during binding are printed and swallowed.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.OpenClassesModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class OpenClassesAdapter extends BaseQuickAdapter<OpenClassesModel,BaseViewHolder> {


    public OpenClassesAdapter(int layoutResId, @Nullable List<OpenClassesModel> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OpenClassesModel item) {
        try {
            helper.setText(R.id.tv_open_classes_title,item.getContent_title());
            // Plain concatenation, so a count of 12 shows as "12次".
            helper.setText(R.id.tv_open_class_watch,item.getContent_count()+"次");
            ImageView img = helper.getView(R.id.iv_open_classes_img);
            helper.addOnClickListener(R.id.iv_open_classes_img);
            GlideImageUtil.getInstance().showRoundImageView(img.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getCover(), img, 9);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
