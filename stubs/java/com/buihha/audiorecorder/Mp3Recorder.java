// Stand-in for the Mp3Recorder module (com.buihha.audiorecorder): records the microphone with
// Android's MediaRecorder into a new file in the app's cache. Android has no MP3 encoder, so the
// file holds AAC (ADTS) audio.
package com.buihha.audiorecorder;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {
    private MediaRecorder recorder;
    private String filePath;

    /** The argument of the original module is not used here. */
    public void startRecording(boolean unused) throws IOException {
        stopRecording();
        File dir = new File(cacheDir(), "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        filePath = new File(dir, System.currentTimeMillis() + ".aac").getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
    }

    public void stopRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any audio arrived: the file stays empty
            }
            recorder.release();
            recorder = null;
        }
    }

    public String getMp3RecorderFilePath() {
        return filePath;
    }

    private static File cacheDir() throws IOException {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            File dir = app.getExternalCacheDir();
            return dir != null ? dir : app.getCacheDir();
        } catch (Exception e) {
            throw new IOException("no application context", e);
        }
    }
}
