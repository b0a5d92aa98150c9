/*
 * Builds the path on every call from the context that GlobalContext returns, under the app's
 * external files directory. Callers append a file name directly.
 */
package com.altemex.karrobot.constants;

import com.altemex.unikar.karlibrary.GlobalContext;

import java.io.File;

/**
 * Where the robot app keeps its recordings.
 */
public class FileConstant {
    /** The recordings directory, with a trailing '/'; created when missing. */
    public static String filePath() {
        File dir = new File(new GlobalContext().getContext().getExternalFilesDir(null), "karrobot");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }
}
