/*
 * Sends a string as sound. sendSound starts the native encoder and opens a 16 kHz mono 16-bit
 * streaming AudioTrack, then passes the text to the native side. onDataCallBack receives the PCM,
 * plays it to the end, and then tears everything down. A non-null audioTrack marks a send in
 * progress.
 */
package com.elreria.sonic;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class ElreRiaSonic {
	static {
		System.loadLibrary("sonicwave");
	}

	private static final String TAG = ElreRiaSonic.class.getSimpleName();
	private static final int SAMPLE_RATE = 16000;

	private AudioTrack audioTrack;
	private int mAudioMinBufSize;

	/**
	 * 发声之前，先将要发的数据从外部传入
	 */
	public boolean sendSound(String in_put) {

		// A track that is still set means the previous send has not yet reached onDataCallBack's
		// teardown, so overlapping sends are refused.
		if (audioTrack != null) {
			Log.e(TAG, "track has already started!");
			return false;
		}
		ElreRiaSonicNative.sonicInit();
		mAudioMinBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		Log.i(TAG, "min buffer size:" + mAudioMinBufSize);
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, mAudioMinBufSize, AudioTrack.MODE_STREAM);
		audioTrack.play();

		// The length passed is the UTF-16 char count of in_put. This instance is passed as the
		// receiver for the PCM callback described on onDataCallBack.
		ElreRiaSonicNative.sonicGetData(in_put, in_put.length(), this);
		return true;
	}

	/**
	 * 发声结束，pcm转成音频完成后的回调
	 */
	public boolean onDataCallBack(byte[] pcm, int length) {
		int written = audioTrack.write(pcm, 0, length);
		// Each mono 16-bit frame is 2 bytes, so bytes are halved into frames, and a negative error
		// code from write counts as zero frames.
		int frames = written > 0 ? written / 2 : 0;
		// The wait allows the frames plus half the buffer size, in milliseconds at 16 kHz. For
		// example, 32000 bytes gives 16000 frames, and with a 1280-byte minimum buffer the limit
		// is (16000+640)*1000/16000 = 1040 ms.
		long deadline = System.currentTimeMillis() + (frames + mAudioMinBufSize / 2) * 1000L / SAMPLE_RATE;
		while (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
				&& audioTrack.getPlaybackHeadPosition() < frames
				&& System.currentTimeMillis() < deadline) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				break;
			}
		}
		audioTrack.stop();
		audioTrack.release();
		// Clearing the field lets the next sendSound pass its busy check.
		audioTrack = null;
		ElreRiaSonicNative.sonicDestroy();
		return true;
	}

	public void onStop(){
		if(audioTrack!=null){
			audioTrack.stop();
		}
	}
}
