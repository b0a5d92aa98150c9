/*
 * Captures mono 16-bit PCM from the microphone in fixed-length frames and passes each frame to
 * native code through a stored context pointer. start opens an AudioRecord and registers this
 * object for periodic notifications. Each notification reads one frame into a reused buffer and
 * forwards it only while the echo-cancellation flags allow. stop releases the recorder, after
 * which a new start is accepted.
 */
package com.mw.audio.media.javaimpl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.mw.audio.api.impl.ConfigManager;
import com.mw.audio.api.impl.Log;
import com.mw.audio.media.IAudioSource;
import com.mw.audio.media.IShortAudioFrame;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class JavaAudioSource implements IAudioSource, AudioRecord.OnRecordPositionUpdateListener {

	private final static String TAG = "JavaAudioSource";
	private static JavaAudioSource audioSource = null;
	private short[] buffer;
	private short[] pBuffer;
	private AudioRecord audioRecord;
	private IAudioSource.IAudioRecordCallback cb;
	private IShortAudioFrame safCb;
	private int period;
	private long ptr;
	private ShortBuffer sbRef;
	private ShortBuffer sbMic;
	private ShortBuffer sbOut;
	private VqeWrapper vqeWrapper;
	private int fs;
	
	/** singleton */
	private JavaAudioSource() {};
	public static JavaAudioSource getAudioSourceInstance() {
		if(audioSource == null) {
			synchronized (JavaAudioSource.class) {
				if(audioSource == null) {
					audioSource = new JavaAudioSource();
				}
			}
		}
		return audioSource;
	}
	
	@Override
	public boolean start(int fs, int ch, int pt, long ptr) {
		if(audioRecord != null) {
			Log.e(TAG, "reinitializing audio recoder!!?");
			return false;
		}
		this.fs = fs;
		// The recorder gets twice the platform minimum buffer, giving more slack than the playback
		// side if a notification is handled late.
		int s = AudioRecord.getMinBufferSize(fs,AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		Log.i(TAG, String.format("min buffer size:%d, fs:%d", s, fs));
		
		// Voice-communication input is the default; either the config value or the global force
		// flag below switches to plain MIC input.
		int source_type = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
		//audioSource为1时使用普通模式(不带aec)录音.
		if(ConfigManager.params.audioSource == 1) {
			source_type = MediaRecorder.AudioSource.MIC;
		}
		
		if(Globals.forceAecOff) {
			source_type = MediaRecorder.AudioSource.MIC;
		}

		audioRecord = new AudioRecord(source_type, fs, 
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, s*2);
		
		// Same frame size rule as playback: fs=16000, pt=20 gives 320 samples, and buffer holds
		// exactly one frame.
		period = fs / (1000/pt);
		buffer = new short[period];
		pBuffer = new short[period];
		Log.i(TAG, "update period:" + period);
		// The listener must be registered before the period is set, or notifications would have no
		// receiver.
		audioRecord.setRecordPositionUpdateListener(this);
		int nRet = audioRecord.setPositionNotificationPeriod(period);
		if(nRet != AudioRecord.SUCCESS) {
			Log.e(TAG, "setPositionNotificationPeriod failed ret:" + nRet);
			return false;
		}
		
		audioRecord.startRecording();
		// ptr is the native context handed back on every frame, so it must not change while
		// recording.
		this.ptr = ptr;
		
		sbMic = ByteBuffer.allocateDirect(period * 2).asShortBuffer();
		sbRef = ByteBuffer.allocateDirect(period * 2).asShortBuffer();
		sbOut = ByteBuffer.allocateDirect(period *2 ).asShortBuffer();
		
		// A first read is made right after recording begins; its result is only logged.
		nRet = audioRecord.read(buffer, 0, buffer.length);
		Log.i(TAG, "first read return :" + nRet);
		return true;
	}


	@Override
	public boolean stop() {
		try {
			if(audioRecord != null) {
				audioRecord.stop();
				audioRecord.release();
			}
			audioRecord = null;
		} catch (Exception except) {
			except.printStackTrace();
		}
		return true;
	}


	@Override
	public void onMarkerReached(AudioRecord recorder) {
	}


	@Override
	public void onPeriodicNotification(AudioRecord recorder) {
		Log.i(TAG, "onPeriodicNotification");
		if(audioRecord != null) {
			audioRecord.read(buffer, 0, buffer.length);
			if(Globals.isAecOn) {
				if(!Globals.forceAecOff) {
					_audioCallBack(ptr, buffer, buffer.length);
				}
			}
		}
	}
	
	public native void _audioCallBack(long ptr, short[] pcm, int length);
	
}
