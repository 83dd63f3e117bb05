package com.jallatec.zbb.zbbcamera.widget;

import android.content.Context;

/**
 * App-wide camera holder; keeps the application context of the first caller.
 */
public class CameraManager {

    private static CameraManager instance;
    private final Context context;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CameraManager getInstance(Context context) {
        if (instance == null) {
            instance = new CameraManager(context);
        }
        return instance;
    }
}
