/*
 * Static entry points into the "intercom" native library. sdkInit runs the private native init,
 * and the run_Test and stop_Test pair go straight to native code.
 */
package com.mw.audio.api;

import android.content.Context;

import java.nio.ByteBuffer;

public class MwAudioSdk {
	private static final String vendorId = "12345678";
	static {
		System.loadLibrary("intercom");
	}

	public static   void openInterCom(){
		
	}
	public static  void closeInterCom(){
		
	}
	private static native void init();

	public static native void run_Test(String first, String second, int value);

	public static native void stop_Test();

	// vqe extern api
	public static void UsSCamAudioDupluxPlay(byte[] pcm_play_buf, int pcm_play_buf_len) {
		// ByteBuffer defaults to big-endian, so each byte pair becomes one short with the first
		// byte high. With an odd length, the last byte is left out.
		short[] farinBuf = new short[pcm_play_buf_len / 2];
		ByteBuffer.wrap(pcm_play_buf).asShortBuffer().get(farinBuf);
	}

	public static void UsSCamAudioInputStart() {
	}

	public static void UsSCamAudioInputStop() {
	}

	public static void UsSCamAudioDupluxOpen(AudioDupluxOpenCallBack callback, int vqeFrameSize) {
	}

	public static void UsSCamAudioDupluxClose() {
	}
	
	public static long addrhandle(){
		return 0;
	}
	
	public static void sdkInit(Context context) {
		// The context argument is not used. Only the native init runs.
		MwAudioSdk.init();
	}
}
