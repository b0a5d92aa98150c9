/*
 * startRecording writes 44 empty bytes, and the PullTransport then copies microphone data after
 * them on a worker thread. stopRecording ends the transport, waits for the thread, releases the
 * microphone and rewrites the header with the final sizes. The header is correct only after stop,
 * and each start recreates the file.
 */
package com.altemex.karrobot.record.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Records the microphone to a WAV file (44-byte header, then 16-bit PCM) on a worker thread.
 */
public class MsRecorder implements Recorder {
    private final File file;
    private final AudioRecordConfig config;
    private final PullTransport transport;
    private AudioRecord audioRecord;
    private Thread thread;

    private MsRecorder(File file, AudioRecordConfig config, PullTransport transport) {
        this.file = file;
        this.config = config;
        this.transport = transport;
    }

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport transport) {
        return new MsRecorder(file, config, transport);
    }

    @Override
    public void startRecording() {
        // Uses the platform minimum buffer for these settings, but at least 4096 bytes. A minimum
        // of 1280 gives 4096, and a negative error code also gives 4096.
        int size = Math.max(AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(),
                config.audioEncoding()), 4096);
        audioRecord = new AudioRecord(config.audioSource(), config.frequency(), config.channelPositionMask(),
                config.audioEncoding(), size);
        audioRecord.startRecording();
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (OutputStream out = new FileOutputStream(file)) {
                    // Keeps room for the header, so the PCM data starts at byte 44.
                    out.write(new byte[44]);
                    transport.start(audioRecord, out);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "MsRecorder");
        thread.start();
    }

    @Override
    public void stopRecording() throws IOException {
        transport.stop();
        if (thread != null) {
            try {
                // Waits at most 2 seconds; the header is then written either way, from the file
                // length at that moment.
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        writeWavHeader();
    }

    private void writeWavHeader() throws IOException {
        int channels = config.channelPositionMask() == AudioFormat.CHANNEL_IN_MONO ? 1 : 2;
        int bits = config.audioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
            // The data length is the file size minus the header. One second of 16 kHz mono 16-bit
            // audio is 32000 bytes, which makes the RIFF size 32036.
            long dataLength = wav.length() - 44;
            int byteRate = config.frequency() * channels * bits / 8;
            wav.seek(0);
            wav.writeBytes("RIFF");
            // WAV numbers are little-endian but RandomAccessFile writes big-endian, hence
            // reverseBytes on every number.
            wav.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
            wav.writeBytes("WAVEfmt ");
            wav.writeInt(Integer.reverseBytes(16));
            // Format code 1 marks uncompressed PCM; the 16 before it is the size of this fmt
            // chunk.
            wav.writeShort(Short.reverseBytes((short) 1));
            wav.writeShort(Short.reverseBytes((short) channels));
            wav.writeInt(Integer.reverseBytes(config.frequency()));
            wav.writeInt(Integer.reverseBytes(byteRate));
            // Block align is bytes per frame: 1 channel × 16 bits / 8 = 2.
            wav.writeShort(Short.reverseBytes((short) (channels * bits / 8)));
            wav.writeShort(Short.reverseBytes((short) bits));
            wav.writeBytes("data");
            wav.writeInt(Integer.reverseBytes((int) dataLength));
        }
    }
}
