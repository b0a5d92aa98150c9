/*
 * Immutable byte counts with helpers for percentage display.
 */
package com.prirara.publiclib.download;

/** Bytes downloaded so far out of the total. */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0..100. */
    public float getPercentNum() {
        // A total of 0 or less, as for an unknown length, gives 0 instead of dividing by zero; for
        // example, 512 of 2048 bytes gives 25.
        return totalSize <= 0 ? 0 : downloadSize * 100f / totalSize;
    }

    /** Percent done as text, e.g. "42%". */
    public String getPercent() {
        // Rounded to the nearest whole number, so 33.4 gives "33%".
        return Math.round(getPercentNum()) + "%";
    }
}
