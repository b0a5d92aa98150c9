/*
 * Abstracts image loading behind one contract. Callers pass an ImageView with a URL or resource
 * id, optionally with a target size, or ask for a circular image. Two methods deliver the result
 * into Glide targets instead, one as a drawable and one as a Bitmap.
 */
package com.prirara.publiclib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

public interface ImageLoaderInterface {
    void display(ImageView imageView, String url);

    void display(ImageView imageView, int resID);

    void display(ImageView imageView, String url, int width, int height);

    void display(ImageView imageView, int resID, int width, int height);

    void displayCircleImg(ImageView imageView, String url);

    void displayCircleImg(ImageView imageView, int resID);

    void displayCircleImg(Context context, String url, GlideDrawableImageViewTarget target);

    void displayAsBitmap(Context context, String url, Target<Bitmap> target);

}
