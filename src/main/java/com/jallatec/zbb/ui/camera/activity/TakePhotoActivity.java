package com.jallatec.zbb.ui.camera.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.base.activity.BaseCompatActivity;
import com.jallatec.zbb.camare.CameraHelper;
import com.jallatec.zbb.camare.MaskSurfaceView;
import com.jallatec.zbb.camare.OnCaptureCallback;
import com.jallatec.zbb.ui.camera.widget.ZbbCameraTitle;
import com.jallatec.zbb.utils.ZbbStatusBarUtil;

/**
 * In-app camera started for a result: the photo is cut to the frame and, once the user keeps it,
 * its local path goes back under PHOTO_BACK ("photo_back"). Leaving without a photo returns no
 * data.
 */
public class TakePhotoActivity extends BaseCompatActivity implements OnCaptureCallback {

    public static final String PHOTO_BACK = "photo_back";
    private static final int CAMERA_REQUEST_CODE = 100;

    private MaskSurfaceView surfaceView;
    private View rlReferencePoint;
    private ImageView imageView;
    private View takePhone;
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
        ZbbStatusBarUtil.setStatusBarMode(this, true, R.color.color_black);
        ZbbCameraTitle title = findViewById(R.id.zct_camera_title);
        title.setOnlyLeftVisiable();
        title.setLeftOnClickListener(v -> finish());
        surfaceView = findViewById(R.id.surface_view);
        rlReferencePoint = findViewById(R.id.rl_reference_point);
        imageView = findViewById(R.id.image_view);
        takePhone = findViewById(R.id.take_phone);
        bottomButton = findViewById(R.id.bottom_button);
        rlReferencePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                surfaceView.setMaskSize(rlReferencePoint.getWidth(), rlReferencePoint.getHeight(), rlReferencePoint.getTop());
            }
        });
        findViewById(R.id.camera_iv_take).setOnClickListener(v -> {
            takePhone.setVisibility(View.GONE);
            CameraHelper.getInstance().tackPicture(this);
        });
        findViewById(R.id.reshoot).setOnClickListener(v -> showPreview());
        findViewById(R.id.tv_use_photo).setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(PHOTO_BACK, imgPath);
            setResult(RESULT_OK, data);
            finish();
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Back to the live camera; the surface coming back opens the camera again.
     */
    private void showPreview() {
        imgPath = null;
        imageView.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
        takePhone.setVisibility(View.VISIBLE);
        rlReferencePoint.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCapture(boolean isCapture, String imgPath) {
        if (!isCapture) {
            takePhone.setVisibility(View.VISIBLE);
            CameraHelper.getInstance().startPreview();
            return;
        }
        this.imgPath = imgPath;
        surfaceView.setVisibility(View.GONE);
        rlReferencePoint.setVisibility(View.INVISIBLE);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath));
        imageView.setVisibility(View.VISIBLE);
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
