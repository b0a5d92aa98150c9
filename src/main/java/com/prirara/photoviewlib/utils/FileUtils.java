/*
 * Static file helpers for the photo screens: creating a file along with its folders, turning local
 * paths into cloud addresses, and resolving a picked URI to a file path.
 */
package com.prirara.photoviewlib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /** The file at this path, created (with its folders) when missing. */
    public static File createFile(String path) {
        File file = new File(path);
        try {
            // Any IOException is swallowed, so the returned File may not exist; check it before
            // use.
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            if (!file.exists()) file.createNewFile();
        } catch (IOException ignored) {
        }
        return file;
    }

    /** Cloud addresses of the local photos: base address + file name, blanks left out. */
    public static List<String> getDisposeList(List<String> paths, String accessUrl) {
        List<String> out = new ArrayList<>();
        for (String p : paths) {
            // Only the file name is kept. For example, "/sdcard/a.jpg" with base B gives B +
            // "a.jpg", and a null base gives just "a.jpg".
            if (!TextUtils.isEmpty(p)) out.add((accessUrl == null ? "" : accessUrl) + new File(p).getName());
        }
        return out;
    }

    /** File path of a picked media item. */
    public static String getPathFromCursor(Uri uri, Context context) {
        if (uri == null) return null;
        // A file URI already holds the path. Any other URI is looked up in the media store's DATA
        // column, and the URI's own path is returned when the query finds nothing or throws.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }
}
