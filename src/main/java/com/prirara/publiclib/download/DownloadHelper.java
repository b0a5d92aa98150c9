/*
 * Downloads a url in the background to a temporary sibling file, renames it to the target name on
 * completion, and reports every state change on that url's processor. Processors are created
 * lazily and kept per url. Because they are BehaviorProcessors, a new subscriber first receives
 * the latest event, starting from NORMAL with 0 of 0 bytes. The running map keeps each download's
 * subscription so cancelDownload can dispose it, and both maps are guarded by the instance lock.
 */
package com.prirara.publiclib.download;

import com.prirara.publiclib.network.NetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Downloads files through DownloadApi and publishes each one's state (DownloadFlag + progress)
 * on a per-url processor.
 */
public class DownloadHelper {
    private final Map<String, FlowableProcessor<DownloadEvent>> processors = new HashMap<>();
    private final Map<String, Disposable> running = new HashMap<>();

    public synchronized FlowableProcessor<DownloadEvent> processor(String url) {
        FlowableProcessor<DownloadEvent> p = processors.get(url);
        if (p == null) {
            // toSerialized lets the io thread and callers of cancelDownload emit concurrently
            // without breaking the stream's ordering rules.
            p = BehaviorProcessor.createDefault(new DownloadEvent(DownloadFlag.NORMAL, new DownloadStatus(0, 0))).toSerialized();
            processors.put(url, p);
        }
        return p;
    }

    /** [0] the target file, [1] the temporary file while downloading. */
    public File[] getFiles(String url, String saveName, String savePath) {
        // A null save path falls back to the shared apk cache folder.
        File dir = new File(savePath == null ? FileHelper.getDownloadApkCachePath() : savePath);
        dir.mkdirs();
        // Writing to a ".download" sibling means a partial file never appears under the final
        // name.
        return new File[]{new File(dir, saveName), new File(dir, saveName + ".download")};
    }

    public void download(String url, String saveName, String savePath) {
        final FlowableProcessor<DownloadEvent> p = processor(url);
        final File[] files = getFiles(url, saveName, savePath);
        p.onNext(new DownloadEvent(DownloadFlag.WAITING, new DownloadStatus(0, 0)));
        Disposable d = NetworkClient.getInstance().getService(DownloadApi.class)
                .download("bytes=0-", url)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) throw new IllegalStateException("HTTP " + response.code());
                    // OkHttp returns -1 when the length is unknown, which keeps percentages at 0
                    // until completion.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(files[1])) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // One STARTED event is emitted per read of up to 8192 bytes; for
                            // example, a 1 MiB file produces at least 128 events.
                            p.onNext(new DownloadEvent(DownloadFlag.STARTED, new DownloadStatus(done, total)));
                        }
                    }
                    files[1].renameTo(files[0]);
                    // When the length was unknown, the total is set to the bytes received, so
                    // completion shows 100%.
                    p.onNext(new DownloadEvent(DownloadFlag.COMPLETED, new DownloadStatus(done, total < 0 ? done : total)));
                }, e -> p.onNext(new DownloadEvent(DownloadFlag.FAILED, new DownloadStatus(0, 0))));
        synchronized (this) {
            running.put(url, d);
        }
    }

    public void cancelDownload(String url) {
        Disposable d;
        synchronized (this) {
            d = running.remove(url);
        }
        if (d != null) d.dispose();
        // CANCELED is emitted even when nothing was running for the url.
        processor(url).onNext(new DownloadEvent(DownloadFlag.CANCELED, new DownloadStatus(0, 0)));
    }
}
