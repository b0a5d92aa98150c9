/*
 * Declares the sound-wave generator's native entry points. sonicGetData delivers its output
 * through the ElreRiaSonic object passed in.
 */
package com.elreria.sonic;

/**
 * Sound-wave generator (native library sonicwave): sonicGetData turns the text into 16 kHz PCM and
 * hands it to the sonic's onDataCallBack.
 */
public class ElreRiaSonicNative {
    public static native void sonicInit();

    public static native void sonicGetData(String input, int length, ElreRiaSonic sonic);

    public static native void sonicDestroy();
}
