package com.jallatec.zbb.ui.camera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.camare.CameraHelper;
import com.jallatec.zbb.camare.OnCaptureCallback;

/**
 * In-app camera started for a result: the photo is cut to the frame and, once the user keeps it,
 * its local path goes back under PHOTO_BACK ("photo_back"). Leaving without a photo returns no
 * data.
 */
public class TakePhotoActivity extends BaseCompatActivity implements OnCaptureCallback {

    public static final String PHOTO_BACK = "photo_back";

    private CameraFrame cameraFrame;
    private View bottomButton;
    /**
     * Path of the photo on screen; null while previewing.
     */
    private String imgPath;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_take_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cameraFrame = new CameraFrame(this);
        bottomButton = findViewById(R.id.bottom_button);
        findViewById(R.id.camera_iv_take).setOnClickListener(v -> cameraFrame.takePicture(this));
        findViewById(R.id.reshoot).setOnClickListener(v -> showPreview());
        findViewById(R.id.tv_use_photo).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(PHOTO_BACK, imgPath);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void showPreview() {
        imgPath = null;
        bottomButton.setVisibility(View.GONE);
        cameraFrame.showLive();
    }

    @Override
    public void onCapture(boolean isCapture, String imgPath) {
        if (!isCapture) {
            // The shutter comes back over the camera, which is still live.
            cameraFrame.showLive();
            CameraHelper.getInstance().startPreview();
            return;
        }
        this.imgPath = imgPath;
        cameraFrame.showPhoto(imgPath);
        bottomButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the permission dialog this opens the camera that could not be opened before.
        if (imgPath == null) {
            CameraHelper.getInstance().startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraHelper.getInstance().stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraHelper.getInstance().releaseCamera();
    }
}
