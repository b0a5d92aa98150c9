/*
 * Carries the progress of a multi-file upload as a code, a position, a total and a string.
 */
package com.prirara.photoviewlib.entity.event;

/** Progress of a photo upload: HTTP-like code of the last file, its position (1-based) of the total, and its key. */
public class QINIUUploadEvent {
    /**
     * code, currentPosition and total are public and mutable; only data is final.
     */
    public int code;
    public int currentPosition;
    public int total;
    /**
     * Has a getter only, so it keeps the value given at construction.
     */
    private final String data;

    public QINIUUploadEvent(int code, int currentPosition, int total, String data) {
        this.code = code;
        this.currentPosition = currentPosition;
        this.total = total;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
