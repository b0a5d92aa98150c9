// Stand-in for the audio/intercom SDK's IAudioSource (outside SDK, not served): records PCM.
package com.mw.audio.media;

public interface IAudioSource {
    boolean start(int fs, int ch, int pt, long ptr);

    boolean stop();

    interface IAudioRecordCallback {
        void onRecordFrame(byte[] frame, int offset, int len);
    }
}
