/*
 * Wraps a sample buffer and the count of valid samples in it; maxAmplitude scans only those.
 */
package com.altemex.karrobot.record.recording;

/**
 * One block of 16-bit PCM read from the microphone.
 */
public class AudioChunk {
    private final short[] data;
    private final int length;

    public AudioChunk(short[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public int maxAmplitude() {
        int max = 0;
        for (int i = 0; i < length; i++) {
            // Widening to int before abs turns -32768 into 32768, a value a short cannot hold.
            max = Math.max(max, Math.abs((int) data[i]));
        }
        return max;
    }
}
