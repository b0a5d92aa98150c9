// Stand-in for the robot SDK's native speech energy / SNR checker (com.altemex.iot). The native
// part is stubs/native/energysnr/energysnr.c, built into libenergysnr by tools/native.sh.
package com.altemex.iot;

public class EnergySnrCheckJni {
    static {
        System.loadLibrary("energysnr");
    }

    /** A new checker for 16-bit mono PCM; returns its handle. */
    public native long Init(String resourcePath, int channels);

    /** Sets the silence floor in dBFS for the given channel. */
    public native void Set(long handle, float floorDb, int channel);

    /** Feeds len bytes of 16-bit little-endian PCM; 0 when accepted. */
    public native int Process(long handle, byte[] pcm, int len, int channel);

    /** The signal-to-noise ratio in dB of what was fed so far. */
    public native float GetResult(long handle, int channel);

    public native void Reset(long handle, int channel);

    public native void Release(long handle);
}
