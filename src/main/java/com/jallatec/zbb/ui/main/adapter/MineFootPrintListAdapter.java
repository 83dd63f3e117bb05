/*
 * Lists study-history records, showing the courseware name, the package name after a middle dot,
 * the study time as given, and a content image loaded through GlideUtils from the upload base URL
 * plus the record's source path.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.MineFootPrintModel;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class MineFootPrintListAdapter extends BaseQuickAdapter<MineFootPrintModel
        .StudyHistoryListBean.RecordsBean, BaseViewHolder> {
    public MineFootPrintListAdapter(int layoutResId, @Nullable List<MineFootPrintModel
            .StudyHistoryListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MineFootPrintModel
            .StudyHistoryListBean.RecordsBean item) {
        // Errors during binding are printed and swallowed, and no child-click targets are
        // registered here.
        try {
            viewHolder.setText(R.id.tv_foot_print_package, item.getCoursewareName());
            // A null package name would show as the dot followed by "null", since string
            // concatenation turns null into that text.
            viewHolder.setText(R.id.tv_foot_print_course, "·" + item.getPackageName());
            viewHolder.setText(R.id.tv_foot_print_time, item.getStudyTime());
            ImageView iv_content = (ImageView) viewHolder.getView(R.id.iv_foot_print_content);
            GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + item.getSourceUrl(), iv_content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
