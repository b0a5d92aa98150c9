/*
 * Callback for progress measured against a total, with a flag that marks completion.
 */
package com.prirara.publiclib.network.progress.listener;

/**
 * 描述 加载进度回调接口
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
