/*
 * Queues an APK download with the system DownloadManager and, once that download finishes, opens
 * the package installer on the saved file. A receiver for completion broadcasts is registered
 * right after enqueueing. It reacts only to the id it captured, so other downloads finishing at
 * the same time do not start an install.
 */
package com.evvovan.www.loye.function.updateapp;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.evvovan.www.loye.function.ServerSetting;

import java.io.File;

/** Downloads the new APK with the system's DownloadManager and opens the installer when done. */
public class DownloadAppUtils {

    public static void downloadForAutoInstall(Context context, String url, final String path, String title) {
        // The application context outlives the calling screen, and the receiver must be
        // unregistered on the same context it was registered on.
        final Context app = context.getApplicationContext();
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(ServerSetting.rewrite(url)));
        request.setTitle(title);
        request.setDestinationUri(Uri.fromFile(new File(path)));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The receiver below captures this id to match the completion broadcast.
        final long id = manager.enqueue(request);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for any other download are ignored and leave the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistering on the first match means the installer is opened only once.
                app.unregisterReceiver(this);
                Intent install = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.setDataAndType(manager.getUriForDownloadedFile(id), "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    install.setDataAndType(Uri.parse("file://" + path), "application/vnd.android.package-archive");
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                app.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
