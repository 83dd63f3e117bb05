/*
 * Binds course package records in one of two layouts chosen by jumpMode: mode 2 hides the progress
 * area and shows the record's examine picture, and every other mode shows a progress bar, a status
 * text and the package cover. Both images load as rounded images with radius argument 4 through
 * GlideImageUtil, from the upload base URL plus the record's path. Both modes register the row
 * container for child clicks.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.MainZbbCourseModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class MainZbbCourseListAdapter extends BaseQuickAdapter<MainZbbCourseModel
        .PackageListBean.RecordsBean
        , BaseViewHolder> {
    public MainZbbCourseListAdapter(int layoutResId, @Nullable List<MainZbbCourseModel
            .PackageListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MainZbbCourseModel.PackageListBean
            .RecordsBean item) {
        viewHolder.setText(R.id.tv_mine_package_name, item.getPackageName());
        ImageView courseIcon = viewHolder.getView(R.id.iv_course_item_icon);
        ImageView examinePicImage = viewHolder.getView(R.id.examine_pic);

        int allStudyProgress = item.getCourseWareTotal();
        int courseWareTotal1 = item.getStudyCourseWareNum();
        if (item.getJumpMode() == 2) {
            // Both containers' visibility is set in each branch, so a recycled row switches
            // cleanly between the two modes.
            viewHolder.setVisible(R.id.is_show_progress, false);
            viewHolder.setVisible(R.id.no_progress, true);
            // The image goes into examine_pic, while the context passed to the loader comes from
            // the courseIcon view in the same row.
            GlideImageUtil.getInstance().showRoundImageView(courseIcon.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getExaminePic(), examinePicImage, 4);
            viewHolder.addOnClickListener(R.id.ll_item_mine_course);
        } else {
            viewHolder.setVisible(R.id.is_show_progress, true);
            viewHolder.setVisible(R.id.no_progress, false);
            ProgressBar progressBar = (ProgressBar) viewHolder.getView(R.id.progress_circular);
            progressBar.setMax(allStudyProgress);
            progressBar.setProgress(courseWareTotal1);
            // Same status rule as the other course list: 0 studied, part studied with a truncated
            // percentage (1 of 3 gives 33.3, shown as 33%), or all studied.
            if (courseWareTotal1 == 0) {
                viewHolder.setText(R.id.tv_mine_package_status, "立即体验");
            } else if (allStudyProgress != courseWareTotal1 && courseWareTotal1 != 0) {
                viewHolder.setText(R.id.tv_mine_package_status, "已完成" + (int) (((float) courseWareTotal1 / (float) allStudyProgress) * 100) + "%");
            } else if (allStudyProgress == courseWareTotal1) {
                viewHolder.setText(R.id.tv_mine_package_status, "已学完");
            }
            viewHolder.addOnClickListener(R.id.ll_item_mine_course);
            GlideImageUtil.getInstance().showRoundImageView(courseIcon.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getPackageImg(), courseIcon, 4);

        }
    }
}
