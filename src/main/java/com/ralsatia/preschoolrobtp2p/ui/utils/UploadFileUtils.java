/*
 * Builds a fresh Qiniu UploadManager per call over plain HTTP. When ServerSetting.isOn(), it
 * points at ServerSetting.target() as a fixed zone; otherwise it uses the SDK's default zone.
 */
package com.ralsatia.preschoolrobtp2p.ui.utils;

import com.evvovan.www.loye.function.ServerSetting;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/** Uploads a picture to Qiniu cloud storage under its file name (to this machine when the server setting is on). */
public class UploadFileUtils {

    public static void upLoadPicture(String filePath, String token, UpCompletionHandler handler, UploadOptions options) {
        Configuration.Builder builder = new Configuration.Builder().useHttps(false);
        if (ServerSetting.isOn()) builder.zone(new FixedZone(new String[]{ServerSetting.target()}));
        // The key is only the file's name, so "/a/b/photo.jpg" uploads as "photo.jpg"; the outcome
        // arrives through handler, not a return value.
        new UploadManager(builder.build()).put(filePath, new File(filePath).getName(), token, handler, options);
    }
}
