package com.jallatec.zbb.ui.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.camare.MaskSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's back camera as Robolectric stands for it (ShadowCamera), which hands over an empty
 * picture; here it hands over the frame that the camera sees of a sheet with handwriting, when the
 * test aimed it at one (sees), as a JPEG in the sensor's landscape orientation.
 */
@Implements(Camera.class)
public class HandwritingCamera extends ShadowCamera {

    /** The sensor is mounted turned by 90 degrees, as on phones. */
    private static final int ORIENTATION = 90;
    private static byte[] frame;

    @RealObject
    private Camera realCamera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (frame == null) {
            super.takePicture(shutter, raw, jpeg);
            return;
        }
        byte[] picture = frame;
        frame = null;
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, realCamera);
        }
    }

    /** Puts a back camera into the phone. */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = ORIENTATION;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        frame = null;
    }

    /** The camera screen's surface appears, as on a phone, and the camera opens on it. */
    public static void surfaceAppears(Activity screen) {
        MaskSurfaceView view = screen.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view.getChildAt(0)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * Aims the camera of the screen at a sheet with handwriting: the next picture shows it in the
     * screen's frame. Strokes are {x1, y1, x2, y2} in the frame, 0..1.
     */
    public static void sees(Activity screen, float[]... strokes) {
        MaskSurfaceView view = screen.findViewById(R.id.surface_view);
        int scale = 2;
        int width = Math.max(1, view.getWidth()) * scale;
        int height = Math.max(1, view.getHeight()) * scale;
        Rect mask = view.getMaskRect().isEmpty() ? new Rect(0, 0, view.getWidth(), view.getHeight()) : new Rect(view.getMaskRect());
        Bitmap sheet = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.rgb(236, 232, 222));
        Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
        ink.setColor(Color.rgb(25, 25, 30));
        ink.setStrokeCap(Paint.Cap.ROUND);
        ink.setStrokeWidth(mask.width() * scale / 40f);
        for (float[] s : strokes) {
            canvas.drawLine((mask.left + s[0] * mask.width()) * scale, (mask.top + s[1] * mask.height()) * scale,
                    (mask.left + s[2] * mask.width()) * scale, (mask.top + s[3] * mask.height()) * scale, ink);
        }
        Matrix sensor = new Matrix();
        sensor.postRotate(-ORIENTATION);
        Bitmap seen = Bitmap.createBitmap(sheet, 0, 0, width, height, sensor, true);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        seen.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame = jpeg.toByteArray();
    }

    /** 十 in the left half of the frame, a little slanted by slant (0..0.1). */
    public static float[][] ten(float slant) {
        return new float[][]{{0.06f, 0.45f, 0.44f, 0.45f + slant}, {0.25f, 0.2f, 0.25f - slant, 0.8f}};
    }

    /** 三 in the right half of the frame, its middle stroke bent by slant. */
    public static float[][] three(float slant) {
        return new float[][]{{0.6f, 0.3f, 0.86f, 0.3f}, {0.62f, 0.48f, 0.84f, 0.48f + slant}, {0.56f, 0.66f, 0.94f, 0.67f}};
    }

    /** 口 in the middle of the frame. */
    public static float[][] mouth() {
        return new float[][]{{0.3f, 0.3f, 0.3f, 0.7f}, {0.3f, 0.3f, 0.7f, 0.3f}, {0.7f, 0.3f, 0.7f, 0.7f}, {0.3f, 0.7f, 0.7f, 0.7f}};
    }

    /** The strokes of several characters on one sheet. */
    public static float[][] both(float[][] a, float[][] b) {
        float[][] all = new float[a.length + b.length][];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
