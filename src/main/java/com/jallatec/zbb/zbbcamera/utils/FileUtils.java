package com.jallatec.zbb.zbbcamera.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Folder for the photos and videos the app's camera takes: zbb/camera on external storage.
     * It may not exist yet.
     */
    public static String getPhotoPathForLockWallPaper() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "zbb" + File.separator + "camera";
    }
}
