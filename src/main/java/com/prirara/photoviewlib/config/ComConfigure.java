/*
 * Builds the photo folder path once, at class load, from FileUtils.getSDPath.
 */
package com.prirara.photoviewlib.config;

import com.prirara.publiclib.pub_utils.FileUtils;

public class ComConfigure {
    /** Folder for photos taken in the app. */
    public static final String TAKEPHOTO_PATH = FileUtils.getSDPath() + "/Ralsatia/photo/";
}
