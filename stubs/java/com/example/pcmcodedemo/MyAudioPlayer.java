// Stand-in for the pcmcodedemo module (MyAudioPlayer): plays 16-bit PCM with Android's AudioTrack on
// its own thread, reports its state to the Handler (what 16, obj = state) and calls PlayComplete when
// all data was played.
package com.example.pcmcodedemo;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

public class MyAudioPlayer {
    public static final int MSG_PLAY_STATE = 16;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_ERROR = -1;

    private final Handler handler;
    private AudioParam param;
    private byte[] data;
    private AudioTrack track;
    private PlayComplete playComplete;
    private Thread playThread;

    public MyAudioPlayer(Handler handler) {
        this.handler = handler;
    }

    public void setAudioParam(AudioParam param) {
        this.param = param;
    }

    public void setDataSource(byte[] data) {
        this.data = data;
    }

    public void setPlayCompleteListener(PlayComplete playComplete) {
        this.playComplete = playComplete;
    }

    public boolean prepare() {
        release();
        if (param == null || data == null) {
            report(STATE_ERROR);
            return false;
        }
        int minSize = AudioTrack.getMinBufferSize(param.getmFrequency(), param.getmChannel(),
                AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, param.getmFrequency(), param.getmChannel(),
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096), AudioTrack.MODE_STREAM);
        report(STATE_PREPARED);
        return true;
    }

    public void play() {
        final AudioTrack current = track;
        final byte[] pcm = data;
        if (current == null || pcm == null) {
            report(STATE_ERROR);
            return;
        }
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    current.play();
                    report(STATE_PLAYING);
                    int offset = 0;
                    while (offset < pcm.length && !Thread.currentThread().isInterrupted()) {
                        int written = current.write(pcm, offset, Math.min(4096, pcm.length - offset));
                        if (written <= 0) {
                            break;
                        }
                        offset += written;
                    }
                    current.stop();
                } catch (IllegalStateException e) {
                    report(STATE_ERROR);
                    return;
                }
                report(STATE_COMPLETED);
                if (playComplete != null) {
                    playComplete.onPlayComplete();
                }
            }
        }, "MyAudioPlayer");
        playThread.start();
    }

    public void release() {
        if (playThread != null) {
            playThread.interrupt();
            playThread = null;
        }
        if (track != null) {
            track.release();
            track = null;
        }
    }

    private void report(int state) {
        if (handler != null) {
            handler.obtainMessage(MSG_PLAY_STATE, state).sendToTarget();
        }
    }
}
