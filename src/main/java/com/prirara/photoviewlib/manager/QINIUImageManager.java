/*
 * Uploads a batch of local files strictly in sequence: each completion handler starts the next
 * file, so a batch has at most one upload in flight. Progress is reported only through
 * QINIUUploadEvent on the default EventBus, carrying the status code, 1-based position, batch size
 * and key.
 */
package com.prirara.photoviewlib.manager;

import android.text.TextUtils;

import com.evvovan.www.loye.function.ServerSetting;
import com.prirara.photoviewlib.entity.event.QINIUUploadEvent;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Uploads photos to Qiniu cloud storage one after another, posting a QINIUUploadEvent after each. */
public class QINIUImageManager {
    private static final QINIUImageManager INSTANCE = new QINIUImageManager();

    public static QINIUImageManager getInstance() {
        return INSTANCE;
    }

    public void upLoadImageList(List<String> paths, String token) {
        final List<String> files = new ArrayList<>();
        // Blank paths are dropped first, so event positions and totals count only real files; for
        // example, [a, "", b] reports 1 of 2 and then 2 of 2.
        for (String p : paths) if (!TextUtils.isEmpty(p)) files.add(p);
        Configuration.Builder builder = new Configuration.Builder().useHttps(false);
        // A fixed upload zone from ServerSetting is used only when ServerSetting.isOn() is true.
        if (ServerSetting.isOn()) builder.zone(new FixedZone(new String[]{ServerSetting.target()}));
        UploadManager manager = new UploadManager(builder.build());
        upload(manager, files, 0, token);
    }

    private void upload(final UploadManager manager, final List<String> files, final int index, final String token) {
        if (index >= files.size()) return;
        String path = files.get(index);
        // The object key is the bare file name, the same name FileUtils.getDisposeList appends to
        // build cloud addresses.
        manager.put(path, new File(path).getName(), token, (key, info, response) -> {
            EventBus.getDefault().post(new QINIUUploadEvent(info.statusCode, index + 1, files.size(), key));
            // A failed file stops the chain, so later files are never uploaded and no event
            // reports them.
            if (info.isOK()) upload(manager, files, index + 1, token);
        }, null);
    }
}
