/*
 * A lazily created singleton that reads the installed app's version name and code from
 * PackageManager, and the device's ANDROID_ID. It keeps only the application context, so holding
 * the instance does not retain the Activity or other context passed in.
 */
package com.jallatec.zbb.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Version and device id of the installed app.
 */
public class VersionUtils {

    private static VersionUtils instance;
    private final Context context;

    private VersionUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; after that, the
     * context argument is ignored.
     */
    public static synchronized VersionUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VersionUtils(context);
        }
        return instance;
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Empty string when the package info cannot be found; getVersionCode gives 0 in that case.
        return info == null ? "" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The device's ANDROID_ID.
     */
    public String getUDID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private PackageInfo getPackageInfo() {
        try {
            // Flags of 0 ask for the basic package info, which already carries versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
