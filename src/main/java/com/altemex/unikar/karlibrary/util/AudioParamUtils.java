/*
 * Builds the two audio settings of the sound-wave link. They are identical except for the channel:
 * an output mono mask for playback and an input mono mask for recording.
 */
package com.altemex.unikar.karlibrary.util;

import android.media.AudioFormat;

import com.example.pcmcodedemo.AudioParam;

/**
 * Audio formats of the sound-wave Wi-Fi setup: 44.1 kHz mono, short tones.
 */
public class AudioParamUtils {
    private static final int FREQUENCY = 44100;
    private static final int TYPE_SHORT_TONE = 0;

    /** Playing the encoded Wi-Fi message through the speaker. */
    public static AudioParam getAudioParam() {
        // Returns a new object on every call, so callers may change it without affecting others.
        AudioParam param = new AudioParam();
        param.setType(TYPE_SHORT_TONE);
        param.setmFrequency(FREQUENCY);
        param.setmChannel(AudioFormat.CHANNEL_OUT_MONO);
        return param;
    }

    /** Listening for the robot's answer through the microphone. */
    public static AudioParam getRecordParam() {
        AudioParam param = new AudioParam();
        param.setType(TYPE_SHORT_TONE);
        param.setmFrequency(FREQUENCY);
        // CHANNEL_IN_MONO is the recording-side mask; the playback mask is not valid for
        // AudioRecord.
        param.setmChannel(AudioFormat.CHANNEL_IN_MONO);
        return param;
    }
}
