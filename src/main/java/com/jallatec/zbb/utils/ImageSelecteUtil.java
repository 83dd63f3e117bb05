package com.jallatec.zbb.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Picking one image or video from the album, and compressing a picked image before upload.
 */
public class ImageSelecteUtil {

    /**
     * Opens the album for one image; the result comes back with PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void openCamera(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Like openCamera, but uploadType 2 picks a video and any other value an image.
     */
    public static void openCamera2(Activity activity, int uploadType) {
        PictureSelector.create(activity)
                .openGallery(uploadType == 2 ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Compresses the image at path; files up to 100 KB are passed on as they are.
     */
    public static void useLuBanCompress(Context context, String path, OnCompressListener listener) {
        Luban.with(context)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(listener)
                .launch();
    }
}
