/*
 * Turns image paths from the server into full addresses and loads them into ImageViews with Glide.
 * An image can be shown plain, as a circle, or with rounded corners. RoundTransform shapes the
 * loaded bitmap; a radius of -1 selects the circle.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.evvovan.www.loye.function.ServerSetting;

/** Images from the server into ImageViews with Glide; relative paths are on the shop host. */
public class LoadUtils {

    static final String IMAGE_HOST = "http://shop.example";

    /** The full address of an image path from the server, mapped by the server setting. */
    public static String imageUrl(String url) {
        // Only paths starting with "/" get the host. Full URLs and null pass through to rewrite
        // unchanged.
        if (url != null && url.startsWith("/")) {
            url = IMAGE_HOST + url;
        }
        return ServerSetting.rewrite(url);
    }

    public static void setImageWithGlide(Context context, ImageView imageView, String url) {
        Glide.with(context).load(imageUrl(url)).into(imageView);
    }

    public static void setCircleImageWithGlide(Context context, ImageView imageView, String url) {
        // -1 selects the circle crop in RoundTransform.
        Glide.with(context).load(imageUrl(url)).transform(new RoundTransform(context, -1)).into(imageView);
    }

    /** Rounded corners of the given radius in dp. */
    public static void setCircleImageWithGlide(Context context, ImageView imageView, String url, int radius) {
        // The radius is converted from dp to px first; 8 dp at density 2 gives 16 px.
        Glide.with(context).load(imageUrl(url)).transform(new RoundTransform(context, SizeUtils.dip2px(context, radius)))
                .into(imageView);
    }

    /** A head picture: round. */
    public static void setImageWithGlideAndHeader(Context context, ImageView imageView, String url) {
        setCircleImageWithGlide(context, imageView, url);
    }

    /** Crops to a circle (radius -1) or rounds the corners. */
    static class RoundTransform extends BitmapTransformation {
        private final int mRadius;

        RoundTransform(Context context, int radius) {
            super(context);
            mRadius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth();
            int h = source.getHeight();
            // The output keeps the source's size, not outWidth/outHeight, and is a new bitmap
            // rather than one taken from the pool.
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The CLAMP shader paints source pixels only inside the drawn shape; the rest of
            // result stays transparent.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // For a 200x120 source, the circle has radius 60 and its centre at (100, 60), so the
            // sides of the wider dimension are cut off.
            float r = mRadius < 0 ? Math.min(w, h) / 2f : mRadius;
            Canvas canvas = new Canvas(result);
            if (mRadius < 0) {
                canvas.drawCircle(w / 2f, h / 2f, r, paint);
            } else {
                canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide caches results by this id. Including the radius keeps a circle and a 16 px
            // rounded version of the same image apart.
            return "round" + mRadius;
        }
    }
}
