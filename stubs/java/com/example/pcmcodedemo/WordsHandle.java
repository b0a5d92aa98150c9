// Stand-in for the pcmcodedemo module (WordsHandle): turns a text into sound-wave PCM (16-bit mono
// at the given sample rate): a start tone, one tone per 4-bit half of each UTF-8 byte, an end tone.
// type picks the tone length (0: 50 ms, otherwise 100 ms).
package com.example.pcmcodedemo;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class WordsHandle {
    private static final int START_HZ = 1000;
    private static final int END_HZ = 4400;
    private static final int BASE_HZ = 1600;
    private static final int STEP_HZ = 150;

    private byte[] pcm = new byte[0];

    public WordsHandle(Context context) {
    }

    /** Returns 0 when the text was encoded, -1 for an empty text or a sample rate too low for the tones. */
    public int encodeWords(String text, int type, int frequency) {
        if (text == null || text.isEmpty() || frequency < 2 * END_HZ + 1) {
            return -1;
        }
        int samplesPerTone = frequency * (type == 0 ? 50 : 100) / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tone(out, START_HZ, samplesPerTone, frequency);
        for (byte b : text.getBytes(Charset.forName("UTF-8"))) {
            tone(out, BASE_HZ + ((b >> 4) & 0x0F) * STEP_HZ, samplesPerTone, frequency);
            tone(out, BASE_HZ + (b & 0x0F) * STEP_HZ, samplesPerTone, frequency);
        }
        tone(out, END_HZ, samplesPerTone, frequency);
        pcm = out.toByteArray();
        return 0;
    }

    public byte[] getPCMData() {
        return pcm;
    }

    private static void tone(ByteArrayOutputStream out, int hz, int samples, int sampleRate) {
        for (int i = 0; i < samples; i++) {
            short s = (short) (Math.sin(2 * Math.PI * hz * i / sampleRate) * 0.8 * Short.MAX_VALUE);
            out.write(s & 0xFF);
            out.write((s >> 8) & 0xFF);
        }
    }
}
