// Stand-in for the audio/intercom SDK's AudioDupluxOpenCallBack (outside SDK, not served).
package com.mw.audio.api;

public interface AudioDupluxOpenCallBack {
    void onOpen(int result);
}
