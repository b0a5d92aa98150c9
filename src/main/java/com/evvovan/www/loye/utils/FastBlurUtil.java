/*
 * Loads images through Glide after mapping their paths with LoadUtils.imageUrl. An image goes
 * either straight into an ImageView, or as a small bitmap that is blurred and set as a view's
 * background.
 */
package com.evvovan.www.loye.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/** Cover images, plain and as a blurred background. */
public class FastBlurUtil {

    public static void showImageView(Context context, int placeholder, String url, ImageView imageView) {
        Glide.with(context).load(LoadUtils.imageUrl(url)).placeholder(placeholder).into(imageView);
    }

    public static void showImageViewBlur(Context context, int placeholder, String url, final View view) {
        // The placeholder stays as the background until the blurred bitmap replaces it, and stays
        // for good if the load fails.
        view.setBackgroundResource(placeholder);
        // A 100x100 target keeps the blur cheap: each output pixel averages (2*8+1)^2 = 289
        // samples.
        Glide.with(context).load(LoadUtils.imageUrl(url)).asBitmap().into(new SimpleTarget<Bitmap>(100, 100) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                // setBackground needs API 16 or newer.
                view.setBackground(new BitmapDrawable(view.getResources(), blur(bitmap, 8)));
            }
        });
    }

    /** A box blur of the given radius. */
    static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    // Rows and columns are clamped to the edges, so near a border the edge pixel
                    // repeats instead of reading outside the image.
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = in[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        // n is always (2r+1)^2, since clamped samples still count.
                        a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                }
                // Each channel, alpha included, is averaged separately; integer division
                // truncates.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
