// Stand-in for the audio/intercom SDK's IShortAudioFrame (outside SDK, not served): receives
// 16-bit PCM frames.
package com.mw.audio.media;

public interface IShortAudioFrame {
    void onFrame(short[] frame, int len);
}
