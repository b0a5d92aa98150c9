// Stand-in for the EaseUI kit's EaseVoiceRecorder: records a voice note with Android's MediaRecorder
// (AMR) into the app's files, and while recording sends the microphone level (0 to 13) to the
// Handler as msg.what every 100 ms.
package com.hyphenate.easeui.model;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorder {
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private String voiceFilePath;

    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording && recorder != null) {
                int level = Math.min(13, recorder.getMaxAmplitude() * 13 / 0x7FFF);
                handler.sendEmptyMessage(level);
                handler.postDelayed(this, 100);
            }
        }
    };

    public EaseVoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Returns the path of the new voice file, or null when the microphone could not be opened. */
    public String startRecording(Context context) {
        discardRecording();
        File dir = new File(context.getFilesDir(), "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        voiceFilePath = new File(dir, "voice" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFilePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            voiceFilePath = null;
            return null;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        handler.post(levelTask);
        return voiceFilePath;
    }

    /** Stops and returns the length in whole seconds, or -1 when nothing was being recorded. */
    public int stopRecoding() {
        if (recorder == null) {
            return -1;
        }
        recording = false;
        handler.removeCallbacks(levelTask);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio arrived
        }
        recorder.release();
        recorder = null;
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void releaseRecoding() {
        recording = false;
        handler.removeCallbacks(levelTask);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    private void discardRecording() {
        if (recorder != null) {
            releaseRecoding();
            if (voiceFilePath != null) {
                new File(voiceFilePath).delete();
            }
        }
    }
}
