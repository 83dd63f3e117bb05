/*
 * A Glide transformation that blurs in two stages. It draws the image scaled down by sampling into
 * a pooled bitmap, then runs three rounds of horizontal and vertical box blur over its pixel
 * array, which approximates a Gaussian. The result stays at the reduced size. Radius and sampling
 * feed equals, hashCode and the disk cache key.
 */
package com.jallatec.zbb.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Gaussian-like blur: the image is shrunk by sampling, then box-blurred three times with radius px.
 */
public class GlideBlurTransformer extends BitmapTransformation {

    private static final String ID = "com.jallatec.zbb.utils.glide.GlideBlurTransformer";
    private final int radius;
    private final int sampling;

    /**
     * The context is not stored.
     */
    public GlideBlurTransformer(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1px: a 1000x600 image with sampling 4 becomes 250x150.
        // A sampling of 0 would throw on division.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the whole source land inside the small bitmap;
        // the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // tmp takes each horizontal result, so the vertical pass reads finished rows rather than
        // pixels it is overwriting.
        int[] tmp = new int[pixels.length];
        // Each round blurs rows from pixels into tmp, then columns from tmp back into pixels, so
        // after the loop the result sits in pixels.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, tmp, width, height, radius, true);
            boxBlur(tmp, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass of a running-sum box blur along rows (horizontal) or columns, edges clamped.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        // lines and len swap roles by direction, and step is the index gap between neighbours
        // along a line: 1 in a row, width in a column.
        int lines = horizontal ? height : width;
        int len = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        // The window size; radius 2 averages 5 pixels.
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, red = 0, g = 0, b = 0;
            // The first window covers -r..r with indices clamped to the line, so edge pixels
            // repeat. For r 2 it sums p0, p0, p0, p1 and p2.
            for (int i = -r; i <= r; i++) {
                int p = in[start + Math.min(len - 1, Math.max(0, i)) * step];
                // Alpha uses the unsigned shift because it occupies the top bits, where a signed
                // shift would carry the sign; each channel is summed on its own.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Writes the truncated average for position i, then slides the window to i+1 by
                // adding pixel i+r+1 and dropping pixel i-r, both clamped to the line.
                out[start + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int add = in[start + Math.min(len - 1, i + r + 1) * step];
                int sub = in[start + Math.max(0, i - r) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal radius and sampling give the same output, which lets Glide reuse cached results.
        return o instanceof GlideBlurTransformer && ((GlideBlurTransformer) o).radius == radius
                && ((GlideBlurTransformer) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "_" + sampling).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
