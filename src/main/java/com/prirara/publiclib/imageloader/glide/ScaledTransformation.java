/*
 * Glide transformation that resizes an image by a fixed factor, ignoring the requested output
 * size.
 */
package com.prirara.publiclib.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Scales the picture by a factor (e.g. 1/3 before blurring). */
public class ScaledTransformation extends BitmapTransformation {
    private final float scale;

    public ScaledTransformation(Context context, float scale) {
        super(context);
        this.scale = scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Each side is rounded and kept at least 1 pixel; for example, 100x50 at 0.333 gives
        // 33x17.
        int w = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int h = Math.max(1, Math.round(toTransform.getHeight() * scale));
        return Bitmap.createScaledBitmap(toTransform, w, h, true);
    }

    @Override
    public String getId() {
        // The factor is part of the id, so results at different scales are cached apart.
        return "ScaledTransformation" + scale;
    }
}
