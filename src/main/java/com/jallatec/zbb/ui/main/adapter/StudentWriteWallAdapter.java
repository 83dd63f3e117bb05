/*
 * Binds each uploaded work: a review-status label, the work image with rounded corners, the like
 * count with a heart icon chosen by like state, and click hooks on the image and on the count. The
 * isScrolling flag, set from outside through setScrolling, decides on each bind whether Glide
 * requests for the view's context are resumed or paused.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.ProductWallModel;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

/**
 * 学员上传作品
 */
public class StudentWriteWallAdapter extends BaseQuickAdapter<ProductWallModel, BaseViewHolder> {

    private boolean isScrolling = true;//首页是否在滚动

    public StudentWriteWallAdapter(int layoutResId, @Nullable List<ProductWallModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductWallModel item) {
        // Only opus state 3 gets the reviewed label; every other value, including unexpected ones,
        // shows the not-reviewed label.
        if(item.getOpusState()==3){
            helper.setText(R.id.tv_commentary,"已点评");
        }else{
            helper.setText(R.id.tv_commentary,"未点评");
        }
        ImageView imageView = helper.getView(R.id.iv_product_wall_img);
        // The flag is read at bind time, so calling setScrolling has no effect until the next row
        // is bound.
        if(isScrolling){
            Glide.with(imageView.getContext()).resumeRequests();
        }else{
            Glide.with(imageView.getContext()).pauseRequests();
        }
        GlideImageUtil.getInstance().showRoundImageView(imageView.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getOpusUrl(), imageView,10);
        TextView textView = helper.getView(R.id.iv_product_wall_thumb_number);

        textView.setText(item.getUpNum()+"");
        Drawable drawable ;
        // An up value of 0 picks the empty heart; any other value picks the filled one.
        if(item.getUp()==0){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_student_love_no);
        }else{
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_student_love);
        }
        /*
         * 这一步必须要做,否则不会显示.
         */
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);

        // These ids are reported to the adapter's child-click listener, so the host can tell an
        // image tap from a like tap.
        helper.addOnClickListener(R.id.iv_product_wall_img);
        helper.addOnClickListener(R.id.iv_product_wall_thumb_number);//点赞
    }

    public void setScrolling(boolean scrolling){
        isScrolling = scrolling;
    }
}
