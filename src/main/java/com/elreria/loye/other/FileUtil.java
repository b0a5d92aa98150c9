/*
 * Writes a bitmap as a JPEG at quality 90 into an elreria folder at the root of external storage.
 * The file is named by the current milliseconds.
 */
package com.elreria.loye.other;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture as a JPEG on the storage and returns its path, or null when it can't.
 */
public class FileUtil {
    public static String saveImage(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "elreria");
        // A folder that is absent and can't be created ends in null, as does any write error
        // below.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
