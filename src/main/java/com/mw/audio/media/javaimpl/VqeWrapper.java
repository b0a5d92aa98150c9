/*
 * Passes echo-cancellation settings from ConfigManager.params to native code, which returns a
 * handle. ProcessFrame and FarendProcess forward that handle with direct ShortBuffers, and destroy
 * frees it.
 */
package com.mw.audio.media.javaimpl;

import com.mw.audio.api.impl.ConfigManager;

import java.nio.ShortBuffer;

public class VqeWrapper {
	public long handle = 0 ;
	
	/**
	 * The eleven Prams tuning values are passed to native init in field order, followed by the
	 * sample rate.
	 */
	public VqeWrapper(int fs) {
		Prams p = ConfigManager.params;
		this.handle = ProcessInit(p.nAecMode, 
				p.nAecFixedDelay, 
				p.nAecNlp, 
				p.nFarVad, 
				p.nFarAgc, 
				p.nFarNs, 
				p.nFarAdj, 
				p.nRefOvrfAdj, 
				p.nNeNs, 
				p.nNeAdj, 
				p.nNeVad, 
				fs);
	}
	
	public void destroy() {
		ProcessDestory(handle);
	}

	/**
	 * Processes len samples from the mic and reference buffers into out.
	 */
	public int ProcessFrame(ShortBuffer mic, ShortBuffer ref, ShortBuffer out, int len, int fs) {
		return ProcessFrame(handle, mic, ref, out, len, fs);
	}
	
	public int FarendProcess(ShortBuffer farend, int len, int fs) {
		return FarendProcess(handle, farend, len, fs);
	}
	
	public long adrrHandle() {
		return this.handle;
	}
	
	
	private native long ProcessInit(
            int nAecMode,
            int nAecFixedDelay,
            int nAecNlp,
            int nFarVad,
            int nFarAgc,
            int nFarNs,
            int nFarAdj,
            int nRefOvrfAdj,
            int nNeNs,
            int nNeAdj,
            int nNeVad,
            int fs);
	
	private native int ProcessDestory(long handle);
	
	private native int ProcessFrame(long handle, ShortBuffer mic, ShortBuffer ref, ShortBuffer out, int len, int fs);
	
	private native int FarendProcess(long handle, ShortBuffer farend, int len, int fs);

	/**
	 * audioSource is not passed to native code; JavaAudioSource reads it to select plain MIC input
	 * when it equals 1.
	 */
	public static class Prams {
		public int nAecMode;
        public int nAecFixedDelay;
        public int nAecNlp;
        public int nFarVad;
        public int nFarAgc;
        public int nFarNs;
        public int nFarAdj;
        public int nRefOvrfAdj;
        public int nNeNs;
        public int nNeAdj;
        public int nNeVad;
        public int audioSource;
	}
	
}
