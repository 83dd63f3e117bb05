/*
 * Builds Glide RequestOptions presets through a chain of overloads that pass zero for missing
 * arguments and end in a few full builders. A placeholder or error id of 0 means the shared
 * loading image, and a corner of 0 means no transform. Any other corner gives CenterCrop then
 * RoundedCorners, with the corner run through CommonUtil.dip2px. Size overloads pass wh[0] and
 * wh[1] to override, so wh must hold at least two values.
 */
package com.jallatec.zbb.utils.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jallatec.zbb.R;
import com.jallatec.zbb.utils.CommonUtil;

public class RequestOptionsUtil {

    public static RequestOptions getOptions(Context context) {
        // Zeros select the default loading image for both placeholder and error.
        return getOptions(context, 0, 0);
    }

    public static RequestOptions getOptions(Context context, int[] wh) {
        // Corner 0 leads to options carrying only the images and the override size, with no
        // transform.
        return getOptions(context, wh, 0);
    }

    public static RequestOptions getOptions(Context context, int[] wh, int corner) {
        return getOptions(context, 0, 0, wh, corner);
    }

    public static RequestOptions getOptions(Context context,
                                            int placeholderImgId, int errorImgId) {
        return new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId);
    }

    public static RequestOptions getOptions(int placeholderImgId, int errorImgId, int roundPix) {
        return new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId)
                .transforms(new CenterCrop(), new RoundedCorners(CommonUtil.dip2px(roundPix)));
    }

    public static RequestOptions getOptions(Context context,
                                            int placeholderImgId, int errorImgId, int[] wh, int corner) {
        // Example: wh {200, 100} with corner 0 gives a 200x100 load with the default images;
        // corner 8 adds CenterCrop and RoundedCorners of CommonUtil.dip2px(8). A null wh throws
        // NullPointerException.
        return corner == 0 ? new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId)
                .override(wh[0], wh[1])
                : new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId)
                .override(wh[0], wh[1])
                .transforms(new CenterCrop(), new RoundedCorners(CommonUtil.dip2px(corner)));
    }

    public static RequestOptions getOptions(Context context,
                                            int placeholderImgId, int errorImgId, int[] wh, int corner, boolean isTop) {
        // Works like the five-argument form except that FitCenter replaces CenterCrop, so the
        // whole image fits inside the size before rounding.
        return corner == 0 ? new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId)
                .override(wh[0], wh[1])
                : new RequestOptions()
                .placeholder(placeholderImgId == 0 ? R.mipmap.img_loading_rantangle : placeholderImgId)
                .error(errorImgId == 0 ? R.mipmap.img_loading_rantangle : errorImgId)
                .override(wh[0], wh[1])
                .transforms(new FitCenter(), new RoundedCorners(CommonUtil.dip2px(corner)));
    }

    public static RequestOptions getOptions(int corner) {
        // Sets no placeholder or error image; callers add their own, as GlideUtils does.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(CommonUtil.dip2px(corner)));
    }

}
