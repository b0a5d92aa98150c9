/*
 * Contract for a recording that is started and later stopped, where stopping may throw
 * IOException.
 */
package com.altemex.karrobot.record.recording;

import java.io.IOException;

/**
 * A microphone recording to a file.
 */
public interface Recorder {
    void startRecording();

    void stopRecording() throws IOException;
}
