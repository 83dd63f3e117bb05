package com.jallatec.zbb.camare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Camera preview with a dimmed mask around a clear frame. The preview runs through CameraHelper
 * while the surface exists; the frame (setMaskSize) is also the part of the photo that
 * CameraHelper keeps.
 */
public class MaskSurfaceView extends FrameLayout implements SurfaceHolder.Callback {

    private final MaskView maskView;
    private final Rect maskRect = new Rect();

    public MaskSurfaceView(Context context) {
        this(context, null);
    }

    public MaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new MaskView(context);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The clear frame: width x height px, centred horizontally, top px from this view's top.
     */
    public void setMaskSize(int width, int height, int top) {
        int left = (getWidth() - width) / 2;
        Rect rect = new Rect(left, top, left + width, top + height);
        if (!rect.equals(maskRect)) {
            maskRect.set(rect);
            maskView.invalidate();
        }
    }

    /**
     * The clear frame in view coordinates; empty when none was set.
     */
    public Rect getMaskRect() {
        return maskRect;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CameraHelper.getInstance().openCamera(this, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraHelper.getInstance().surfaceGone();
    }

    private class MaskView extends View {

        private final Paint paint = new Paint();

        MaskView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#99000000"));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (maskRect.isEmpty()) {
                return;
            }
            int w = getWidth();
            int h = getHeight();
            canvas.drawRect(0, 0, w, maskRect.top, paint);
            canvas.drawRect(0, maskRect.bottom, w, h, paint);
            canvas.drawRect(0, maskRect.top, maskRect.left, maskRect.bottom, paint);
            canvas.drawRect(maskRect.right, maskRect.top, w, maskRect.bottom, paint);
        }
    }
}
