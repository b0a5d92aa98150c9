/*
 * Turns a path into a File, giving null for a null or blank path such as "  ".
 */
package com.altemex.karrobot.util;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {
    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
