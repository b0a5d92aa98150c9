/*
 * Runs a blocking pull loop. start reads 16-bit PCM from an AudioRecord into one reused
 * 1024-sample buffer, writes each read to the stream as little-endian bytes and passes it to an
 * optional listener. The loop ends when stop clears the shared flag or a read returns a negative
 * code. start runs on the caller's thread and returns only then, so stop has to come from another
 * thread.
 */
package com.altemex.karrobot.record.recording;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Pulls PCM from an AudioRecord into a stream until stopped.
 */
public interface PullTransport {
    void start(AudioRecord audioRecord, OutputStream out) throws IOException;

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk chunk);
    }

    class Default implements PullTransport {
        private final OnAudioChunkPulledListener listener;
        /**
         * Volatile so that a stop() from another thread is seen by the loop. The flag is checked
         * only between reads, so a read already under way finishes first.
         */
        private volatile boolean pull;

        public Default(OnAudioChunkPulledListener listener) {
            this.listener = listener;
        }

        @Override
        public void start(AudioRecord audioRecord, OutputStream out) throws IOException {
            pull = true;
            short[] buffer = new short[1024];
            byte[] bytes = new byte[buffer.length * 2];
            while (pull) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read == 0) {
                    continue;
                }
                // Writes the low byte first: the sample 0x0102 becomes 0x02, 0x01. Only the
                // samples actually read are written, so a 300-sample read writes 600 bytes.
                for (int i = 0; i < read; i++) {
                    bytes[2 * i] = (byte) buffer[i];
                    bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                if (listener != null) {
                    listener.onAudioChunkPulled(new AudioChunk(buffer, read));
                }
            }
        }

        @Override
        public void stop() {
            pull = false;
        }
    }
}
