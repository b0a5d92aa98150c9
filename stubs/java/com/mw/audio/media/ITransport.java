// Stand-in for the audio/intercom SDK's ITransport (outside SDK, not served): carries audio
// frames to and from the peer.
package com.mw.audio.media;

public interface ITransport {
    boolean start(OnIncomingFrame cb);

    boolean stop();

    void sendAudio(byte[] audio, int offset, int len, Object target);

    interface OnIncomingFrame {
        void onNewFrame(byte[] data, int offset, int len);
    }
}
