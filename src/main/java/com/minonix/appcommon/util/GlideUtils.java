/*
 * Hands the path to Glide, which loads it asynchronously into the view and ties the request to the
 * context's lifecycle.
 */
package com.minonix.appcommon.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image address into a view.
 */
public class GlideUtils {
    public static void loadImageView(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }
}
