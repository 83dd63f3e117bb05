/*
 * Lists the detail images of a goods item, one ResizableImageView per DetailsImgBean. Each row is
 * first given the image's original width and height so it can size itself, and the picture is then
 * loaded through GlideImageUtil.
 */
package com.jallatec.zbb.ui.BuyGoods.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jallatec.zbb.R;
import com.jallatec.zbb.net.UrlContents;
import com.jallatec.zbb.ui.BuyGoods.ResizableImageView;
import com.jallatec.zbb.ui.BuyGoods.model.GoodsDetailBean;
import com.jallatec.zbb.utils.glide.GlideImageUtil;

import java.util.List;

public class GoodsDetailImgAdapter extends BaseQuickAdapter<GoodsDetailBean.InfoBean.DetailsImgBean, BaseViewHolder> {
    public GoodsDetailImgAdapter(int layoutResId, @Nullable List<GoodsDetailBean.InfoBean.DetailsImgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.InfoBean.DetailsImgBean item) {
        ResizableImageView   imgView=helper.getView(R.id.goods_img);
        /**
         * 设置ImageView的宽高
         */
        imgView.setopusCommentPics(item.getWidth(), item.getHeight());
        // The address is built by putting UrlContents.BASE_Upload_QiNiu_URL directly in front of
        // the item's imgUrl.
        GlideImageUtil.getInstance().showImageView(imgView.getContext(), UrlContents.BASE_Upload_QiNiu_URL + item.getImgUrl(), imgView);
    }
}
