/*
 * Fills each goods card with its name, price and cover picture. Glide fetches the cover as a
 * bitmap from the upload base URL plus the item's image path, and applies a rounded-corner
 * transform and a loading placeholder.
 */
package com.jallatec.zbb.ui.main.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.appupdate.utils.DensityUtil;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.main.model.GoodsRecordsBean;
import com.jallatec.zbb.utils.glide.RoundedCornersTransform;

import java.util.List;

/**
 * 商品adapter
 */
public class ShoppingGoodsAdapter extends BaseQuickAdapter<GoodsRecordsBean, BaseViewHolder> {

    public ShoppingGoodsAdapter(int layoutResId, @Nullable List<GoodsRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsRecordsBean item) {
        // A null or empty name shows a dash placeholder, so the title never renders blank.
        if(TextUtils.isEmpty(item.getGoodsName())){
            holder.setText(R.id.tv_product_wall_title,"-- --");
        }else{
            holder.setText(R.id.tv_product_wall_title,item.getGoodsName());
        }
        // Concatenating with "" turns the price into its string form for the text view.
        holder.setText(R.id.goods_price,""+item.getGoodsPrice());

        ImageView view = (ImageView) holder.getView(R.id.iv_product_wall_img);
        // The corner radius is given as 9 dp and converted to pixels for this view's screen
        // density.
        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(mContext, DensityUtil.dip2px(view.getContext(),9.0F));
        roundedCornersTransform.setNeedCorner(true, true, false, false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_loading_rantangle)
                .transform(roundedCornersTransform);
        Glide.with(mContext)
                .asBitmap()
                .load(UrlContents.BASE_Upload_QiNiu_URL + item.getGoodsCoverImg().getImgUrl())
                .apply(options)
                .into(view);
    }
}
