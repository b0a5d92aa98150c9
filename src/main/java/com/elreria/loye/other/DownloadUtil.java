/*
 * Streams an HTTP download to disk through a shared OkHttp client that carries ServerSetting's
 * interceptor. download enqueues the call and keeps it in current so that stortDownload can cancel
 * it. Results reach the listener on OkHttp's callback thread: a percentage while copying, the
 * absolute path at the end, or a failure.
 */
package com.elreria.loye.other;

import com.evvovan.www.loye.function.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder (under the given name, or the URL's last segment), reporting
 * progress; one download at a time can be stopped.
 */
public class DownloadUtil {
    /**
     * Created lazily by get(), which is synchronized so two threads can't build two instances.
     */
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerSetting.interceptor()).build();
    private Call current;

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, final String saveDir, String fileName, final OnDownloadListener listener) {
        // Without a name, the text after the last slash is used, so a URL ending in "/b.apk" is
        // saved as "b.apk".
        final String name = fileName != null ? fileName : url.substring(url.lastIndexOf('/') + 1);
        // Overwrites any earlier call in current, so stortDownload reaches only the latest
        // download.
        current = client.newCall(new Request.Builder().url(url).build());
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status counts as a failure before any file is created.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed();
                        return;
                    }
                    File dir = new File(saveDir);
                    dir.mkdirs();
                    File file = new File(dir, name);
                    InputStream in = response.body().byteStream();
                    long total = response.body().contentLength();
                    FileOutputStream out = new FileOutputStream(file);
                    byte[] buf = new byte[4096];
                    long sum = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        sum += n;
                        // contentLength is -1 when the length is unknown, and progress is then
                        // skipped. Otherwise 2048 of 8192 bytes reports 25.
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    out.close();
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (IOException e) {
                    listener.onDownloadFailed();
                }
            }
        });
    }

    public void stortDownload() {
        if (current != null) {
            // A cancelled call ends in onFailure, or in an IOException inside the copy loop, and
            // both reach onDownloadFailed.
            current.cancel();
            current = null;
        }
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String filepath);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
