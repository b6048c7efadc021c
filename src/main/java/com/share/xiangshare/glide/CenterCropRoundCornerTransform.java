/*
 * Glide bitmap transformation that centre-crops to the target size, then rounds all four corners
 * by a fixed pixel radius. Two instances with the same radius count as equal and build the same
 * disk cache key, so Glide can reuse cached results across them.
 */
package com.share.xiangshare.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to the view's size, then rounds its four corners by radius pixels.
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {
    /**
     * The class name's bytes identify this transformation in the disk cache key and seed hashCode.
     */
    private static final byte[] ID = "com.share.xiangshare.glide.CenterCropRoundCornerTransform".getBytes(Charset.forName("UTF-8"));
    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Appends the radius as four big-endian bytes, so radius 8 adds 00 00 00 08 after ID and
        // each radius gets its own key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
