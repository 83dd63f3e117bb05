package com.jallatec.zbb.pb.lib;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * Memory and storage facts sent with every tracking event, as "available/total" texts such as
 * "1.2 GB/3.6 GB".
 */
public class SDCardUtils {

    public static boolean isSDCardMount() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getRAMInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return Formatter.formatFileSize(context, info.availMem) + "/" + Formatter.formatFileSize(context, info.totalMem);
    }

    /**
     * @param type 0 for the internal data storage, 1 for the external (SD card) storage
     */
    public static String getStorageInfo(Context context, int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(dir.getPath());
        return Formatter.formatFileSize(context, statFs.getAvailableBytes()) + "/"
                + Formatter.formatFileSize(context, statFs.getTotalBytes());
    }
}
