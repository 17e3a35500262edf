/*
 * A Glide bitmap transformation that rounds the corners of loaded images with a 4dp radius in
 * pixels. equals, hashCode and the disk cache key all include the class id and the radius. So
 * Glide treats instances with the same radius as one transformation, and caches the results for
 * different radii separately.
 */
package com.zh.carbyticket.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide圆角变换（头像、图片），圆角4dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zh.carbyticket.ui.widget.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context) {
        // 4dp rounded to whole pixels. At density 2.75 this gives 11 + 0.5 = 11.5, cast to 11.
        radius = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used: the bitmap keeps its size and only its corners
        // change.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
