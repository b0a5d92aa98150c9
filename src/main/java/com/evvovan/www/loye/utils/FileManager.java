/*
 * Saves lists with Java serialization into files named by key in the app's internal files
 * directory, and reads them back. Errors are logged rather than thrown. Every file lives under the
 * context returned by MyApplication.getContext().
 */
package com.evvovan.www.loye.utils;

import com.evvovan.www.loye.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Lists kept between runs in the app's private files, one file per key. */
public class FileManager {

    private static File file(String key) {
        return new File(MyApplication.getContext().getFilesDir(), key);
    }

    public static void saveList(List<? extends Serializable> list, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            // Copying into an ArrayList makes the written object serializable whatever list type
            // came in, but the elements must be Serializable too. Each save replaces the file.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            LogUtils.e("saveList " + key + ": " + e);
        }
    }

    /** The saved list, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> readList(String key) {
        File f = file(key);
        // A missing file means nothing has been saved under this key yet.
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // The cast is unchecked: a list saved with other element types comes back as is, and
            // fails only when an element is used.
            return (List<T>) in.readObject();
        } catch (Exception e) {
            LogUtils.e("readList " + key + ": " + e);
            // A corrupt or unreadable file gives null, the same as a missing one.
            return null;
        }
    }
}
