/*
 * Static Glide loaders that take the context from the target view, or from a passed context. Most
 * start from a RequestOptionsUtil preset, then layer placeholder, error image, cache policy and no
 * animation on top. Later calls on a RequestOptions override earlier ones, so these settings
 * replace the preset's values.
 */
package com.jallatec.zbb.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jallatec.zbb.R;

public class GlideUtils {

    public static void loadPicWithCorners(Context context, String url, ImageView imageView) {
        // The image is circle-cropped rather than given rounded corners; memory and disk caching
        // are both off, so each call fetches the source again.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.img_loading_rantangle))
                .into(imageView);
    }

    //加载图片的方法
    public static void loadImg2View(Object obj, ImageView iv_head) {
        // The preset already sets these same placeholder and error images; they are set again here
        // along with no disk cache.
        Glide.with(iv_head.getContext())
                .load(obj).apply(RequestOptionsUtil.getOptions(iv_head.getContext())
                .placeholder(R.mipmap.img_loading_rantangle)
                .error(R.mipmap.img_loading_rantangle)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate())
                .into(iv_head);
    }

    public static void loadImg2View(Object obj, ImageView iv_head, int errorImgId) {
        // The placeholder stays the preset's default loading image; only the error image comes
        // from the caller.
        Glide.with(iv_head.getContext())
                .load(obj).apply(RequestOptionsUtil.getOptions(iv_head.getContext())
                .error(errorImgId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate())
                .into(iv_head);
    }

    //加载圆角图片的方法
    public static void loadCornersPic(Object obj, ImageView iv_head, int roundPix) {
        // The preset center-crops and then rounds by roundPix after CommonUtil.dip2px; the decoded
        // result is cached on disk.
        Glide.with(iv_head.getContext())
                .load(obj)
                .apply(RequestOptionsUtil.getOptions(roundPix)
                        .placeholder(R.mipmap.img_loading_rantangle)
                        .error(R.mipmap.img_loading_rantangle)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate())
                .into(iv_head);
    }

    //加载直播圆角图片的方法
    public static void loadLiveCornersPic(Object obj, ImageView iv_head, int roundPix, int placeHolderImgId, int errorImgId) {
        // Same as loadCornersPic, but the caller picks both the placeholder and the error image.
        Glide.with(iv_head.getContext())
                .load(obj)
                .apply(RequestOptionsUtil.getOptions(roundPix)
                        .placeholder(placeHolderImgId)
                        .error(errorImgId)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate())
                .into(iv_head);
    }
}
