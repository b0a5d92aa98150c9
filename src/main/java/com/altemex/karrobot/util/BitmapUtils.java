/*
 * Opens a raw resource stream and decodes it with RGB_565, which stores two bytes per pixel
 * instead of the four of ARGB_8888 and drops alpha. The result is null when BitmapFactory cannot
 * decode the stream.
 */
package com.altemex.karrobot.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes a bitmap resource with a small memory footprint.
 */
public class BitmapUtils {
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is, null, opt);
    }
}
