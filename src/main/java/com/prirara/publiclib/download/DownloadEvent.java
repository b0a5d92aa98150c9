/*
 * Immutable pair of a DownloadFlag state and a DownloadStatus, which DownloadHelper emits on each
 * url's processor.
 */
package com.prirara.publiclib.download;

/** State of one download: a DownloadFlag value and its progress. */
public class DownloadEvent {
    /**
     * One of the DownloadFlag int constants.
     */
    private final int flag;
    private final DownloadStatus downloadStatus;

    public DownloadEvent(int flag, DownloadStatus downloadStatus) {
        this.flag = flag;
        this.downloadStatus = downloadStatus;
    }

    public int getFlag() {
        return flag;
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }
}
