/*
 * A Glide transformation that center-crops to the target size and then rounds the corners through
 * the parent transformation. The class ID is mixed into the disk cache key and into hashCode, and
 * equals requires this subclass, so Glide keeps its results apart from those of the plain parent
 * class.
 */
package com.zaldelia.coursepatriarch.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 先居中裁剪到目标大小，再按 dp 半径切圆角
 */
public class GlideRoundedCornersTransform extends RoundedCornersTransformation {
    private static final String ID = "com.zaldelia.coursepatriarch.utils.GlideRoundedCornersTransform";

    public enum CornerType {
        /**
         * ALL is the only constant. It is mapped by name to the library's CornerType, so any new
         * constant needs a matching name there.
         */
        ALL
    }

    public GlideRoundedCornersTransform(Context context, int radiusDp, CornerType cornerType) {
        // The dp radius is converted to pixels and the margin is 0.
        super(context, Lerist.dip2px(context, radiusDp), 0, RoundedCornersTransformation.CornerType.valueOf(cornerType.name()));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = super.transform(pool, cropped, outWidth, outHeight);
        // The cropped bitmap is returned to the pool only when centerCrop made a new one, since
        // toTransform is not owned here.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        super.updateDiskCacheKey(messageDigest);
        // Appends the ID after the parent's key bytes so cached results differ from the plain
        // parent transformation.
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode() + ID.hashCode();
    }
}
