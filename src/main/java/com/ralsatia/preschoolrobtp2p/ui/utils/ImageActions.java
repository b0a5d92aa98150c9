/*
 * Builds the intents for picking, capturing and cropping an image and reads the resulting Uri
 * back. Capture and crop write into a new timestamped .jpg in a cache directory, so the caller
 * must keep the Intent it sent and pass it to capturedImage or croppedImage along with the result;
 * a picked image's Uri arrives only in the result data.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Intents for taking, picking and cropping a picture. The capture and crop intents carry their
 * output file as MediaStore.EXTRA_OUTPUT; capturedImage/croppedImage read it back from the intent
 * that was sent.
 */
public class ImageActions {

    public static Intent actionPickImage() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    public static boolean isImageCaptureAvailable(Context context) {
        // False when no installed activity handles image capture, so callers can hide the camera
        // option.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(context.getPackageManager()) != null;
    }

    public static Intent actionCapture(Activity activity) throws IOException {
        // Throws IOException when there is no external cache directory, before any intent is
        // built.
        File file = newImageFile(activity, "capture");
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    public static Intent actionCrop(Activity activity, Uri image, int size) {
        // Falls back to the internal cache directory when the external one is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        // Asks for a square crop scaled to size by size pixels and written to the file instead of
        // returned in the result.
        return new Intent("com.android.camera.action.CROP")
                .setDataAndType(image, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", size).putExtra("outputY", size)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    public static Uri capturedImage(Activity activity, Intent sent, int resultCode, Intent data) {
        return output(sent, resultCode, data);
    }

    public static Uri croppedImage(Activity activity, Intent sent, int resultCode, Intent data) {
        return output(sent, resultCode, data);
    }

    private static Uri output(Intent sent, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, yields null.
        if (resultCode != Activity.RESULT_OK) return null;
        Uri uri = sent == null ? null : (Uri) sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output file named in the sent intent wins; only without it is the result data's Uri
        // used, and the answer is null when both are missing.
        return uri != null ? uri : data == null ? null : data.getData();
    }

    private static File newImageFile(Context context, String prefix) throws IOException {
        File dir = context.getExternalCacheDir();
        if (dir == null) throw new IOException("no external storage");
        // mkdirs makes sure the directory exists and its result is ignored; the file itself is not
        // created here, only named after the current time in milliseconds.
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }
}
