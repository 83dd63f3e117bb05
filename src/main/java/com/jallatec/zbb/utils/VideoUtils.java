package com.jallatec.zbb.utils;

import android.app.Activity;

import com.jallatec.zbb.base.dialog.ImageBrowseDialog;
import com.jallatec.zbb.ui.camera.dialog.PhotoViewDialog;

import java.util.List;

/**
 * Full-screen previews of images.
 */
public class VideoUtils {

    /**
     * Pages through image urls in ImageBrowseDialog, starting at index.
     */
    public static void scaleImage(Activity activity, List<String> urls, int index) {
        ImageBrowseDialog.getInstance(urls, index).show(activity.getFragmentManager(), "ImageBrowseDialog");
    }

    /**
     * Pages through local photos in PhotoViewDialog, starting at position.
     */
    public static void showSacleImage(Activity activity, List<String> paths, int position) {
        PhotoViewDialog.getInstance(paths, position).showDialog(activity);
    }
}
