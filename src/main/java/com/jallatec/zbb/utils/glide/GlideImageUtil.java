/*
 * Loads images into ImageViews with Glide through one shared instance. Most public methods build a
 * RequestOptions preset (placeholder, error image, cache policy, transforms) and hand it to the
 * four-argument showImageView. That method does the load only when the context is non-null and, if
 * it is an Activity, not destroyed. The blur method builds its options with
 * RequestOptions.bitmapTransform and does the same check itself. The type parameter T is the
 * source handed to Glide's load.
 */
package com.jallatec.zbb.utils.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.DisplayUtil;

public class GlideImageUtil<T> {
    private static final String TAG = "GlideImageUtil";
    /**
     * Created on the first getInstance call and reused after; as a raw type, T is not checked at
     * call sites.
     */
    private static GlideImageUtil instance;

    public static GlideImageUtil getInstance() {
        if (instance == null) {
            instance = new GlideImageUtil();
        }
        return instance;
    }


    public void showImageToImageView(Context context, T imgUrl, ImageView imgView) {
        // Caches the decoded resource on disk and shows the same loading image as both placeholder
        // and error image, with no animation.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.img_loading).error(R.mipmap.img_loading).dontAnimate();
        showImageView(context, imgUrl, imgView, requestOptions);
    }


    public void showImageView(Context context, T imgUrl, ImageView imageView) {
        // The head image serves as both placeholder and error image.
        showImageView(context, imgUrl, imageView, R.mipmap.icon_head_img, R.mipmap.icon_head_img);
    }

    @SuppressLint("NewApi")
    public void showImageView(Context context, T imgUrl, ImageView imageView, int placeholderImg, int errorImg) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeholderImg).error(errorImg).dontAnimate().centerCrop();
        showImageView(context, imgUrl, imageView, requestOptions);
    }

    //获取加载图片的方法
    @SuppressLint("NewApi")
    public void showImageView(Context context, T imgUrl, ImageView imageView, RequestOptions requestOptions) {
        // Glide.with throws on a destroyed Activity, so the load is skipped instead; a
        // non-Activity context such as the application passes through.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        Glide.with(context).load(imgUrl).apply(requestOptions).into(imageView);
    }

    //显示出圆角的图片 圆角的角度是4dp
    @SuppressLint("NewApi")
    public void showRoundImageView(Context context, T imgUrl, ImageView imageView) {
        // The default radius of 4 goes through DisplayUtil.dip2px before it reaches
        // RoundedCorners.
        showRoundImageView(context, imgUrl, imageView, 4);
    }

    //显示出圆角的图片 自己传入角度
    @SuppressLint("NewApi")
    public void showRoundImageView(Context context, T imgUrl, ImageView imageView, int Radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image; no
        // disk cache strategy is set, so Glide's default applies.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_loading_rantangle)
                .error(R.mipmap.img_loading_rantangle).transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, Radius)));

        showImageView(context, imgUrl, imageView, requestOptions);
    }

    //显示出用户头像
    @SuppressLint("NewApi")
    public void showCircleImageView(Context context, T imgUrl, ImageView imageView) {
        // Zero border width and colour are passed to CircleTransform.
        showCircleImageView(context, imgUrl, imageView, 0, 0);
    }

    //显示出用户头像并且展示边框
    @SuppressLint("NewApi")
    public void showCircleImageView(Context context, T imgUrl, ImageView imageView, int BorderWidth, int BorderColor) {
        // DiskCacheStrategy.NONE keeps the image off disk, so each load fetches the source again
        // unless it is still in memory.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().placeholder(R.mipmap.icon_head_img).error(R.mipmap.icon_head_img)
                .transforms(new CircleTransform(BorderWidth, BorderColor));
        showImageView(context, imgUrl, imageView, requestOptions);
    }

    //显示出高斯模糊的图
    @SuppressLint("NewApi")
    public void showBlurImageView(Context context, T imgUrl, ImageView imageView) {
        // Passes radius 40 and sampling 1 to GlideBlurTransformer.
        showBlurImageView(context, imgUrl, imageView, 40, 1);
    }

    //显示出高斯模糊的图  可以自己设置图片的模糊程度和图片的大小比例
    @SuppressLint("NewApi")
    public void showBlurImageView(Context context, T imgUrl, ImageView imageView, int radius, int sampling) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isDestroyed())) {
            return;
        }
        GlideBlurTransformer glideBlurTransformation = new GlideBlurTransformer(context, radius, sampling);
        // bitmapTransform creates options holding only this transform, so no placeholder or error
        // image is shown.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(glideBlurTransformation);
        Glide.with(context).load(imgUrl).apply(bitmapTransform).into(imageView);
    }

    //显示出圆角的GIF图片 自己传入角度
    @SuppressLint("NewApi")
    public void showRoundGifImageView(Context context, T imgUrl, ImageView imageView, int Radius) {
        // Builds the same options as showRoundImageView and does not ask Glide for GIF decoding.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_loading_rantangle)
                .error(R.mipmap.img_loading_rantangle).transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, Radius)));
        showImageView(context, imgUrl, imageView, requestOptions);
    }
}
