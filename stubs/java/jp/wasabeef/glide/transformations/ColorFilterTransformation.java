// Stand-in for glide-transformations 2.x for Glide 3 (ColorFilterTransformation): lays the given
// colour over the image's opaque parts (SRC_ATOP).
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ColorFilterTransformation extends BitmapTransformation {
    private final int color;

    public ColorFilterTransformation(Context context, int color) {
        super(context);
        this.color = color;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(result).drawBitmap(toTransform, 0, 0, paint);
        return result;
    }

    @Override
    public String getId() {
        return "ColorFilterTransformation(color=" + color + ")";
    }
}
