/*
 * Plays mono 16-bit PCM through a voice-call AudioTrack held in one shared instance. start builds
 * the track, sets a notification period from the frame length and queues silence; write then feeds
 * raw PCM bytes until stop releases the track, after which write returns without playing.
 */
package com.mw.audio.media.javaimpl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;

import com.mw.audio.api.impl.Log;
import com.mw.audio.media.IAudioSink;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;

public class JavaAudioSink implements IAudioSink {

	private static final String TAG = "JavaAudioSink";
	private AudioTrack audioTrack;
	private LinkedList<byte[]> pkts = new LinkedList<byte[]>();
	private boolean audioTrackStop;
	private boolean buffering = true;
	private int period;
	private short[] zeros ;
	private ShortBuffer sbRef;
	private int fs;
	
	/**
	 * Singleton
	 */
	private static JavaAudioSink audioSink;
	private JavaAudioSink(){};
	public static JavaAudioSink getAudioSinkInstance() {
		if(audioSink == null) {
			synchronized (JavaAudioSink.class) {
				if(audioSink == null) {
					audioSink = new JavaAudioSink();
				}
			}
		}
		return audioSink;
	}

	@Override
	public boolean start(int fs, int pt) {
		boolean ret = false;
		// Only one track may exist at a time. A failed notification setup below also leaves the
		// track assigned, so start keeps returning false until stop runs.
		if(audioTrack != null) {
			Log.e(TAG, "track has already started!");
			return ret;
		}
		audioTrackStop = false;
		this.fs = fs;
		
		int s = AudioTrack.getMinBufferSize(fs, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		Log.i(TAG,"min buffer size:" + s);
		// The buffer is only the platform minimum for this rate and format, which keeps little
		// audio queued.
		audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, 
				fs, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 
				s, AudioTrack.MODE_STREAM);
		// Samples per frame, with pt as the frame length in ms: fs=16000, pt=20 gives
		// 16000/(1000/20)=320. Integer division rounds, so pt=30 gives 16000/33=484, and pt above
		// 1000 makes the divisor zero and throws.
		period = fs / (1000/pt);
		int nRet = audioTrack.setPositionNotificationPeriod(period);
		if(nRet != AudioRecord.SUCCESS) {
			Log.e(TAG, "setPositionNotificationPeriod failed, ret:" + nRet);
			return ret;
		}
		zeros = new short[period];
		for (int i = 0; i < zeros.length; i++) {
			zeros[i] = 0; 
		}
		// Eight frames of silence go in right after play, e.g. 8×320 = 2560 samples or 160 ms at
		// 16 kHz, so the track holds data before the first real frame.
		audioTrack.play();
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		audioTrack.write(zeros, 0, zeros.length);
		sbRef = ByteBuffer.allocateDirect(period * 2).asShortBuffer();
		return true;
	}

	@Override
	public void write(byte[] frame, int offset, int len) {
		try {
			// Frames sent before start or after stop are dropped.
			if(audioTrackStop || audioTrack == null) {
				Log.i(TAG, "audio track stop!!!");
				return;
			}
			audioTrack.write(frame, offset, len);
		} catch (Exception e) {
			Log.e(TAG, e.getStackTrace().toString());
		}
	}

	@Override
	public void stop() {
		try {
			android.util.Log.i(TAG,"audioTrackStop stop= "+audioTrackStop);
			// The flag is set before release so that write calls checking it return early.
			audioTrackStop = true;
			if(audioTrack != null) {
				audioTrack.stop();
				audioTrack.release();
			}
			audioTrack = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
