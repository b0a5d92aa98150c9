/*
 * Wraps an AudioRecord so that it is released at most once.
 */
package com.elreria.loye.other;

import android.media.AudioRecord;

/**
 * The microphone while the chat records; Close releases it.
 */
public class AudioSourceMic {
    private AudioRecord record;

    public AudioSourceMic(AudioRecord record) {
        this.record = record;
    }

    public void Close() {
        // The field is null after the first Close, so later calls do nothing.
        if (record != null) {
            record.release();
            record = null;
        }
    }
}
