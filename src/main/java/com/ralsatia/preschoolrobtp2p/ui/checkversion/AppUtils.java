/*
 * Opens the package with whichever activity handles its MIME type. It can start from any context,
 * since the intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.ralsatia.preschoolrobtp2p.ui.checkversion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AppUtils {
    /** Hands the package file to the system installer. */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            // Needs a FileProvider declared with the authority package name plus .fileprovider,
            // covering the file's folder. Otherwise getUriForFile throws and a file URI is used
            // instead.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(apk);
        }
        context.startActivity(intent.setDataAndType(uri, "application/vnd.android.package-archive"));
    }
}
