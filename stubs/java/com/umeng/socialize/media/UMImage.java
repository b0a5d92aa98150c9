// Stand-in for the Umeng share SDK (UMImage): an image to share, from a bitmap or a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Context context;
    private final int resId;
    private Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public Bitmap asBitmap() {
        if (bitmap == null && resId != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return bitmap;
    }
}
