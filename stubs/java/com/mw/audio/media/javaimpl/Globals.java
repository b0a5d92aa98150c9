// Stand-in for the audio/intercom SDK's Globals (outside SDK, not served): echo-cancel switches.
package com.mw.audio.media.javaimpl;

public class Globals {
    public static boolean isAecOn = true;
    public static boolean forceAecOff = false;
}
