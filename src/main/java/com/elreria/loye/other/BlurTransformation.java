/*
 * Gives Glide a cheap blur: it shrinks the picture by radius with filtering and scales it back to
 * the source size, losing detail in proportion to radius.
 */
package com.elreria.loye.other;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs a picture: scaled down by the radius and back up.
 */
public class BlurTransformation extends BitmapTransformation {
    private final float radius;

    public BlurTransformation(Context context, float radius) {
        super(context);
        // Clamped to at least 1, so the division never enlarges the picture or divides by zero.
        this.radius = Math.max(1f, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // A 400x300 source with radius 8 becomes 50x37 (37.5 is truncated), and each side stays at
        // least 1 pixel.
        int w = Math.max(1, (int) (source.getWidth() / radius));
        int h = Math.max(1, (int) (source.getHeight() / radius));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so each radius is cached apart.
        return getClass().getName() + radius;
    }
}
