package com.jallatec.zbb.camare;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import com.jallatec.zbb.zbbcamera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/**
 * The back camera (android.hardware.Camera) behind a MaskSurfaceView, for a portrait screen.
 * The camera is opened when the view's surface appears and released when it goes (or by
 * releaseCamera); a photo is cut to the view's mask frame and saved as a JPEG under
 * FileUtils.getPhotoPathForLockWallPaper().
 */
public class CameraHelper {

    private static final String TAG = "CameraHelper";
    private static CameraHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private int orientation;
    private SurfaceHolder holder;
    private MaskSurfaceView maskSurfaceView;
    private boolean previewing;
    private boolean capturing;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    /**
     * Called by MaskSurfaceView when its surface is ready: opens the camera on it and previews.
     */
    void openCamera(MaskSurfaceView view, SurfaceHolder holder) {
        this.maskSurfaceView = view;
        this.holder = holder;
        try {
            if (camera == null) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
                orientation = info.orientation;
                camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                setParameters(view.getWidth(), view.getHeight());
            }
            camera.setPreviewDisplay(holder);
        } catch (Exception e) {
            // No camera, or the camera permission is not granted yet.
            Log.e(TAG, "open camera failed", e);
            releaseCamera();
            return;
        }
        startPreview();
    }

    /**
     * Called by MaskSurfaceView when its surface is gone. A photo being taken keeps the camera
     * until its picture has arrived.
     */
    void surfaceGone() {
        holder = null;
        if (!capturing) {
            releaseCamera();
        }
    }

    private void setParameters(int viewWidth, int viewHeight) {
        camera.setDisplayOrientation(orientation);
        Camera.Parameters parameters = camera.getParameters();
        // The sensor is landscape, the view portrait: compare with the view's height/width.
        float ratio = viewWidth > 0 ? (float) viewHeight / viewWidth : 16f / 9f;
        Camera.Size preview = bestSize(parameters.getSupportedPreviewSizes(), ratio);
        Camera.Size picture = bestSize(parameters.getSupportedPictureSizes(), ratio);
        parameters.setPreviewSize(preview.width, preview.height);
        parameters.setPictureSize(picture.width, picture.height);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    /**
     * The size whose aspect ratio is closest to ratio; the larger one of equally close sizes.
     */
    private static Camera.Size bestSize(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            float bestDiff = Math.abs((float) best.width / best.height - ratio);
            if (diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Also opens the camera again when the surface is there but the camera is not, e.g. after
     * the camera permission was granted.
     */
    public void startPreview() {
        if (camera == null && holder != null) {
            openCamera(maskSurfaceView, holder);
            return;
        }
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
        capturing = false;
    }

    /**
     * Focuses on rect, given in the camera's -1000..1000 area space.
     */
    public void focusOnRect(Rect rect) {
        if (camera == null || !previewing) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.cancelAutoFocus();
                camera.setParameters(parameters);
                camera.autoFocus((success, cam) -> { });
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "focus failed", e);
        }
    }

    /**
     * Takes a photo and saves the mask frame's part of it; the preview stops. The callback hears
     * on the main thread whether it worked and where the file is.
     */
    public void tackPicture(final OnCaptureCallback callback) {
        if (camera == null || !previewing || capturing) {
            callback.onCapture(false, null);
            return;
        }
        capturing = true;
        final Rect mask = new Rect(maskSurfaceView.getMaskRect());
        final int viewWidth = maskSurfaceView.getWidth();
        final int viewHeight = maskSurfaceView.getHeight();
        try {
            camera.takePicture(null, null, (data, cam) -> {
                capturing = false;
                previewing = false;
                if (holder == null) {
                    releaseCamera();
                }
                new Thread(() -> {
                    final String path = savePicture(data, mask, viewWidth, viewHeight);
                    mainHandler.post(() -> callback.onCapture(path != null, path));
                }).start();
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "take picture failed", e);
            capturing = false;
            callback.onCapture(false, null);
        }
    }

    /**
     * Turns the JPEG upright, cuts out the mask frame (scaled from view to picture size) and
     * writes it; null when that fails.
     */
    private String savePicture(byte[] data, Rect mask, int viewWidth, int viewHeight) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (!mask.isEmpty() && viewWidth > 0 && viewHeight > 0) {
                float sx = (float) bitmap.getWidth() / viewWidth;
                float sy = (float) bitmap.getHeight() / viewHeight;
                int left = Math.max(0, (int) (mask.left * sx));
                int top = Math.max(0, (int) (mask.top * sy));
                int width = Math.min(bitmap.getWidth() - left, (int) (mask.width() * sx));
                int height = Math.min(bitmap.getHeight() - top, (int) (mask.height() * sy));
                bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
            }
            File dir = new File(FileUtils.getPhotoPathForLockWallPaper());
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "save picture failed", e);
            return null;
        }
    }
}
