/*
 * Lazily created singleton that stores each string value in its own file, named by the key's
 * hashCode, under the app's cache folder. Values are written and read as UTF-8.
 */
package com.prirara.publiclib.model.cache;

import com.prirara.publiclib.PublicApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

/** Small disk cache of strings, one file per key under the app's cache folder. */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache getInstance() {
        // Needs PublicApp.init to have run first.
        if (instance == null) instance = new ACache(new File(PublicApp.getInstance().getContext().getCacheDir(), "ACache"));
        return instance;
    }

    private File file(String key) {
        // The file name is the key's hash, so "a" becomes "97"; the key itself is never stored.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // Each put replaces the whole file. I/O errors are ignored, so put gives no sign of
        // failure.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes("UTF-8"));
        } catch (IOException ignored) {
        }
    }

    public String getString(String key) {
        File f = file(key);
        // A missing file and a read error both give null, so callers cannot tell them apart.
        if (!f.exists()) return null;
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
            return bos.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
