/*
 * Singleton wrapper around Glide that passes every address through ServerSetting.rewrite before
 * loading, so all images follow the same server setting.
 */
package com.prirara.publiclib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.evvovan.www.loye.function.ServerSetting;

/** Glide 3 image loading for the robot app; every address goes through the server setting. */
public class ImageUtils {
    private static final ImageUtils INSTANCE = new ImageUtils();

    public static ImageUtils getInstance() {
        return INSTANCE;
    }

    public void display(String url, ImageView imageView) {
        // Caches both the source and the resized result on disk.
        Glide.with(imageView.getContext()).load(ServerSetting.rewrite(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * placeholder and error are drawable resource ids, shown while loading and on failure.
     */
    public void display(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(ServerSetting.rewrite(url))
                .placeholder(placeholder).error(error).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void displayAsBitmap(Context context, String url, SimpleTarget<Bitmap> target) {
        // asBitmap makes Glide decode to a Bitmap, which goes to the caller's target; this variant
        // sets no disk-cache strategy.
        Glide.with(context).load(ServerSetting.rewrite(url)).asBitmap().into(target);
    }
}
