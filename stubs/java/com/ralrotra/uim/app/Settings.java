// Stand-in for the video player SDK's Settings (outside SDK, not served): whether the live video
// is being watched.
package com.ralrotra.uim.app;

public class Settings {
    private static boolean liveWatching;

    public static boolean getisLiveWatching() {
        return liveWatching;
    }

    public static void setisLiveWatching(boolean watching) {
        liveWatching = watching;
    }
}
