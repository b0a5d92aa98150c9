/*
 * Supplies the four values MsRecorder passes to AudioRecord and writes into its WAV header:
 * source, channel mask, encoding and sample rate.
 */
package com.altemex.karrobot.record.recording;

import android.media.AudioFormat;
import android.media.MediaRecorder;

/**
 * Microphone settings of a recording.
 */
public interface AudioRecordConfig {
    int audioSource();

    int channelPositionMask();

    int audioEncoding();

    int frequency();

    /** Microphone, mono, 16-bit PCM, 16 kHz. */
    class Default implements AudioRecordConfig {
        @Override
        public int audioSource() {
            return MediaRecorder.AudioSource.MIC;
        }

        @Override
        public int channelPositionMask() {
            return AudioFormat.CHANNEL_IN_MONO;
        }

        @Override
        public int audioEncoding() {
            return AudioFormat.ENCODING_PCM_16BIT;
        }

        @Override
        public int frequency() {
            // 16000 samples per second of mono 16-bit audio gives 32000 bytes per second in the
            // WAV header.
            return 16000;
        }
    }
}
