package com.calnovo.baseapplication.common.presentation.common.view.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class GrayScaleTransformation extends BitmapTransformation {

    /**
     * This string is the disk cache key; changing it invalidates cached grayscale bitmaps, and
     * reusing it for another transformation would mix their cached results.
     */
    private static final String ID = "com.calnovo.baseapplication.imageview.transformations.GrayScaleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final Bitmap result;
        // When the source already matches the target size it is drawn into a separate pooled
        // bitmap of that size, so the caller's bitmap is left untouched.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        } else {
            // The bitmap keeps the source's own width and height, not outWidth and outHeight, so
            // this branch yields a same-size mutable bitmap rather than a resized one.
            result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps every pixel to its luminance while keeping alpha.
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the ID is hashed, so all instances share one cache entry per source image.
        messageDigest.update(ID_BYTES);
    }
}
