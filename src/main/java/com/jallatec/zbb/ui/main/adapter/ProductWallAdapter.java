/*
 * Binds product-wall items into cards: a caption or a "-- --" placeholder, the author's name and
 * circular avatar, a commentary badge, an upvote count with a collected or uncollected icon, and a
 * rounded preview of the work. Each bind also pauses or resumes Glide requests for the view's
 * context according to isScrolling, which only setScrolling changes. The preview image and the
 * count view are registered for child clicks. Nothing is wrapped in try, so a null account or opus
 * URL throws out of convert.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class ProductWallAdapter extends BaseQuickAdapter<ProductWallModel,BaseViewHolder> {

    /**
     * Starts true, so rows bound before any setScrolling call resume image loading.
     */
    private boolean isScrolling = true;

    public ProductWallAdapter(int layoutResId, @Nullable List<ProductWallModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductWallModel item) {
        if (TextUtils.isEmpty(item.getCopywriting())){
            holder.setText(R.id.tv_product_wall_title,"-- --");
        } else {
            holder.setText(R.id.tv_product_wall_title,item.getCopywriting());
        }

        holder.setText(R.id.tv_product_wall_user,item.getAccount().getAccountName());
        // Opus state 3 selects the has-commentary badge; every other state shows the no-commentary
        // one.
        if (item.getOpusState() == 3) {
            holder.setBackgroundRes(R.id.iv_comments,R.mipmap.has_commentary);
        } else {
            holder.setBackgroundRes(R.id.iv_comments,R.mipmap.no_commentary);
        }
        TextView tv = holder.getView(R.id.iv_product_wall_thumb_number);
        tv.setText(""+item.getUpNum());

        Drawable drawableTop = null;
        // An up flag of 0 picks the uncollected icon; any other value counts as collected.
        if (item.getUp() == 0){
            drawableTop = mContext.getResources().getDrawable(R.mipmap.icon_item_uncollect);
        } else {
            drawableTop = mContext.getResources().getDrawable(R.mipmap.icon_item_collect);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the icon would draw at zero size.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        //设置在左边
        tv.setCompoundDrawables(drawableTop, null, null, null);
        holder.addOnClickListener(R.id.iv_product_wall_img);
        holder.addOnClickListener(R.id.iv_product_wall_thumb_number);
        ImageView img = holder.getView(R.id.iv_product_wall_img);
        ImageView imgHead = holder.getView(R.id.iv_product_wall_head);

        // When false, requests pause, which holds pending loads, including the ones started just
        // below, until a later bind with isScrolling true resumes them.
        if (isScrolling){
            Glide.with(img.getContext()).resumeRequests();
        } else {
            Glide.with(img.getContext()).pauseRequests();
        }

        // For an .mp4 work the vframe/jpg/offset/1 query is appended so the loader asks the upload
        // host for a still frame instead of the video itself; other URLs load as is.
        if (item.getOpusUrl().endsWith(".mp4")) {
            GlideImageUtil.getInstance().showRoundImageView(img.getContext(),
                    UrlContents.BASE_Upload_QiNiu_URL + item.getOpusUrl()+"?vframe/jpg/offset/1", img, 9);
        } else {
            GlideImageUtil.getInstance().showRoundImageView(img.getContext(),
                    UrlContents.BASE_Upload_QiNiu_URL + item.getOpusUrl(), img, 9);
        }
        if (TextUtils.isEmpty(item.getAccount().getAccountImg())){
            GlideImageUtil.getInstance().showCircleImageView(imgHead.getContext(),item.getAccount().getWxImg(),imgHead);
        } else {
            GlideImageUtil.getInstance().showCircleImageView(imgHead.getContext(),item.getAccount().getAccountImg(),imgHead);
        }
    }

    /**
     * Stores the argument as isScrolling unchanged: true makes later binds resume Glide requests,
     * false makes them pause.
     */
    public void setScrolling(boolean mIsRecyclerViewIdle) {
        isScrolling = mIsRecyclerViewIdle;
    }
}
