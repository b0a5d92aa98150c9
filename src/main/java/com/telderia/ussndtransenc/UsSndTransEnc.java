/*
 * Loads the native library once, when the class initializes. The methods take no handle, so any
 * encoder state lives in the native library and is shared by all callers.
 */
package com.telderia.ussndtransenc;

/**
 * Sound-wave encoder (native library usSndTransEnc): text in, 16-bit PCM out, until closed.
 */
public class UsSndTransEnc {
    static {
        System.loadLibrary("usSndTransEnc");
    }

    public static native int usSndTransEncInit();

    public static native int usSndTransEncInput(String text, int length);

    /** Fills pcm with the next len bytes of the wave; returns the bytes written. */
    public static native int usSndTransEncGetPcm(byte[] pcm, int len);

    public static native int usSndTransEncClose();
}
