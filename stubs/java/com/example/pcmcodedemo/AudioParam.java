// Stand-in for the pcmcodedemo module (AudioParam): the PCM format (16-bit samples) used to encode,
// play and record sound-wave messages.
package com.example.pcmcodedemo;

import android.media.AudioFormat;

public class AudioParam {
    private int type;
    private int mFrequency = 44100;
    private int mChannel = AudioFormat.CHANNEL_OUT_MONO;

    /** Encoding variant of the sound-wave message. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Sample rate in Hz. */
    public int getmFrequency() {
        return mFrequency;
    }

    public void setmFrequency(int frequency) {
        mFrequency = frequency;
    }

    /** An AudioFormat channel mask. */
    public int getmChannel() {
        return mChannel;
    }

    public void setmChannel(int channel) {
        mChannel = channel;
    }
}
