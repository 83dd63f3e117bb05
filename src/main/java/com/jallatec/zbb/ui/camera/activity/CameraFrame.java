package com.jallatec.zbb.ui.camera.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.camare.CameraHelper;
import com.jallatec.zbb.camare.MaskSurfaceView;
import com.jallatec.zbb.camare.OnCaptureCallback;
import com.jallatec.zbb.ui.camera.widget.ZbbCameraTitle;
import com.jallatec.zbb.utils.ZbbStatusBarUtil;

/**
 * The framed camera of TakePhotoActivity and ZbbRatingWordActivity: the live camera with its mask
 * sized to the reference frame, the shutter, and the taken photo shown in place of the camera.
 */
class CameraFrame {

    private static final int CAMERA_REQUEST_CODE = 100;

    private final MaskSurfaceView surfaceView;
    private final View rlReferencePoint;
    private final ImageView imageView;
    private final View takePhone;

    /**
     * Sets up the black status bar and the back-only title, and asks for the camera and storage
     * permissions when missing.
     */
    CameraFrame(Activity activity) {
        ZbbStatusBarUtil.setStatusBarMode(activity, true, R.color.color_black);
        ZbbCameraTitle title = activity.findViewById(R.id.zct_camera_title);
        title.setOnlyLeftVisiable();
        title.setLeftOnClickListener(v -> activity.finish());
        surfaceView = activity.findViewById(R.id.surface_view);
        rlReferencePoint = activity.findViewById(R.id.rl_reference_point);
        imageView = activity.findViewById(R.id.image_view);
        takePhone = activity.findViewById(R.id.take_phone);
        rlReferencePoint.getViewTreeObserver().addOnGlobalLayoutListener(() -> surfaceView.setMaskSize(
                rlReferencePoint.getWidth(), rlReferencePoint.getHeight(), rlReferencePoint.getTop()));
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Hides the shutter and takes a picture for callback.
     */
    void takePicture(OnCaptureCallback callback) {
        takePhone.setVisibility(View.GONE);
        CameraHelper.getInstance().tackPicture(callback);
    }

    void showPhoto(String imgPath) {
        surfaceView.setVisibility(View.GONE);
        rlReferencePoint.setVisibility(View.INVISIBLE);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Back to the live camera and the shutter; the surface coming back opens the camera again.
     */
    void showLive() {
        imageView.setVisibility(View.GONE);
        takePhone.setVisibility(View.VISIBLE);
        rlReferencePoint.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
    }
}
