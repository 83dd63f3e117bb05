/*
 * Binds CourseDetailModel items into course rows showing the package name, the remark and an icon
 * loaded through GlideUtils from the upload base URL joined with the item's button picture path.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.course.model.CourseDetailModel;
import com.jallatec.zbb.utils.glide.GlideUtils;

import java.util.List;

public class FragmentCourseListAdapter extends BaseQuickAdapter<CourseDetailModel
        , BaseViewHolder> {
    public FragmentCourseListAdapter(int layoutResId, @Nullable List<CourseDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailModel item) {
        // The whole row container is the child-click target, so taps anywhere on it reach the
        // listener; unlike several other adapters here, binding has no try/catch, so an exception
        // reaches the list.
        helper.addOnClickListener(R.id.ll_item_fragment_course);
        ImageView courseIcon = (ImageView) helper.getView(R.id.iv_course_item_icon);
        helper.setText(R.id.tv_fragment_course_name, item.getPackageName());
        helper.setText(R.id.tv_fragment_course_content, item.getRemark());
        GlideUtils.loadImg2View(UrlContents.BASE_Upload_QiNiu_URL + item.getButtonPicUrl(), courseIcon);
    }
}
