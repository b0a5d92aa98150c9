// Stand-in for the audio/intercom SDK's IAudioSink (outside SDK, not served): plays PCM frames.
package com.mw.audio.media;

public interface IAudioSink {
    boolean start(int fs, int pt);

    void stop();

    void write(byte[] frame, int offset, int len);
}
