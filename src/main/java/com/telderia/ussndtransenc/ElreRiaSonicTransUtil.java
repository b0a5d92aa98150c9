/*
 * Walks an asset folder recursively, creating dir/assetDir and streaming each file into it, so the
 * storage tree mirrors the asset tree.
 */
package com.telderia.ussndtransenc;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an assets folder, with its subfolders, under a directory on the storage.
 */
public class ElreRiaSonicTransUtil {
    public static void doCopy(Context context, String assetDir, String dir) throws IOException {
        String[] files = context.getAssets().list(assetDir);
        File target = new File(dir, assetDir);
        // Missing parent folders are created too; a failure stops the copy with an IOException
        // before any file is written.
        if (!target.exists() && !target.mkdirs()) {
            throw new IOException("can't create " + target);
        }
        if (files == null) {
            return;
        }
        for (String name : files) {
            String path = assetDir + "/" + name;
            String[] children = context.getAssets().list(path);
            // An entry that has its own entries is treated as a folder. Recursing with the longer
            // path under the same dir places "a/b/c.dat" at dir/a/b/c.dat.
            if (children != null && children.length > 0) {
                doCopy(context, path, dir);
                continue;
            }
            InputStream in = context.getAssets().open(path);
            OutputStream out = new FileOutputStream(new File(target, name));
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
        }
    }
}
