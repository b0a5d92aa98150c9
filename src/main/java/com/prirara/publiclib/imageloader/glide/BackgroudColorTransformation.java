/*
 * Glide transformation that tints an image by painting a color over a mutable copy of it.
 */
package com.prirara.publiclib.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Draws a colour (e.g. a translucent black) over the picture. */
public class BackgroudColorTransformation extends BitmapTransformation {
    private final int color;

    public BackgroudColorTransformation(Context context, int color) {
        super(context);
        this.color = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A mutable ARGB_8888 copy is needed because Canvas cannot draw on an immutable bitmap.
        // The output keeps the input size and ignores outWidth and outHeight.
        Bitmap result = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawColor(color);
        return result;
    }

    @Override
    public String getId() {
        // The id includes the color, so Glide caches each tint separately.
        return "BackgroudColorTransformation" + color;
    }
}
