/*
 * Drives a MediaRecorder from touch events. ACTION_DOWN starts recording to a new file, and
 * ACTION_MOVE tracks whether the finger has left the top edge. ACTION_UP or ACTION_CANCEL stops
 * the recorder and decides whether to hand the file over. Each change sends the matching string
 * resource through hint to the slide listener. recorder is non-null only between a successful
 * start and the next stop.
 */
package com.prirara.publiclib.pub_customview;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.prirara.publiclib.R;

import java.io.File;

/**
 * Hold-to-record button: pressing starts an AMR voice recording in the app's cache folder,
 * releasing hands the file to OnFinishedRecordListener; sliding up out of the button and releasing
 * there cancels the recording. OnSlideChangedListener hears the hint for each step.
 */
public class RecordButton extends Button {
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath);
    }

    /** Told the button's new hint as the finger moves (hold to talk, release to send, release to cancel). */
    public interface OnSlideChangedListener {
        void slideChanged(String changed);
    }

    private OnFinishedRecordListener finishedListener;
    private OnSlideChangedListener slideListener;
    private MediaRecorder recorder;
    private String path;
    /**
     * True while the finger is above the button's top edge during the current press.
     */
    private boolean outside;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener l) {
        finishedListener = l;
    }

    public void setOnSlideChangedListener(OnSlideChangedListener l) {
        slideListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                outside = false;
                startRecording();
                hint(R.string.record_release_to_send);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the button, so a negative value means the finger is above it;
                // sliding out sideways or below does not count.
                boolean out = event.getY() < 0;
                // The hint goes out only when the side changes, not on every move event.
                if (out != outside) {
                    outside = out;
                    hint(out ? R.string.record_release_to_cancel : R.string.record_release_to_send);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // stopRecording is evaluated first, so the recorder is always stopped and
                // released. The file is delivered only if it stopped cleanly, the finger ended
                // inside, and the gesture ended with ACTION_UP rather than ACTION_CANCEL.
                boolean ok = stopRecording() && !outside && event.getAction() == MotionEvent.ACTION_UP;
                hint(R.string.record_hold_to_talk);
                if (ok && finishedListener != null) finishedListener.onFinishedRecord(path);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void hint(int text) {
        if (slideListener != null) slideListener.slideChanged(getContext().getString(text));
    }

    private void startRecording() {
        // The time in milliseconds makes each recording's file name distinct; path is set even if
        // starting then fails.
        path = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // A failed setup leaves recorder null, so the following stopRecording returns false
            // and no file is delivered.
            recorder = null;
        }
    }

    private boolean stopRecording() {
        if (recorder == null) return false;
        try {
            // MediaRecorder.stop throws when nothing valid was recorded, for example after a very
            // short press, and that counts as a failed recording.
            recorder.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs after either outcome, so the recorder is released and cleared before the result
            // is returned.
            recorder.release();
            recorder = null;
        }
    }
}
