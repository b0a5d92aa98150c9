/*
 * Single callback fired when a recording has finished.
 */
package com.altemex.karrobot.ui.tts.listener;

public interface OnRecordStateListener {
    void onRecordDone();
}
